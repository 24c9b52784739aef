package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryReturnDetailModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private DeliveryReturnDetailModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  /**
   * Casts the argument, so any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((DeliveryReturnDetailModel) instance);
  }

  public void injectMembers(DeliveryReturnDetailModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new DeliveryReturnDetailModel_MembersInjector(mApiProvider);
  }

  /**
   * Writes the package-visible field directly, which ties this class to the model's package.
   */
  public static void injectMApi(DeliveryReturnDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
