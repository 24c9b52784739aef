package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryAreaModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 apiProvider;

  private DeliveryAreaModel_MembersInjector(lg.d_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static bg.a_2 create(lg.d_2 apiProvider) {
    return new DeliveryAreaModel_MembersInjector(apiProvider);
  }

  /**
   * Casts first, so an object of any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((DeliveryAreaModel) instance);
  }

  public void injectMembers(DeliveryAreaModel instance) {
    injectApi(instance, (Api) apiProvider.get());
  }

  /**
   * Assigns api directly, so DeliveryAreaModel must keep that field non-private and stay in this
   * package.
   */
  public static void injectApi(DeliveryAreaModel instance, Api api) {
    instance.api = api;
  }

}
