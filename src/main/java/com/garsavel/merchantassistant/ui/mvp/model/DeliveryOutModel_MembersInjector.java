package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryOutModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private DeliveryOutModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  /**
   * This overload casts, so an instance of any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((DeliveryOutModel) instance);
  }

  public void injectMembers(DeliveryOutModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new DeliveryOutModel_MembersInjector(mApiProvider);
  }

  /**
   * Assigns the package-visible field directly, so this class must share the model's package.
   */
  public static void injectMApi(DeliveryOutModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
