package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class PurchaseReturnModel_MembersInjector implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private PurchaseReturnModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new PurchaseReturnModel_MembersInjector(mApiProvider);
  }

  /**
   * Any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((PurchaseReturnModel) instance);
  }

  public void injectMembers(PurchaseReturnModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(PurchaseReturnModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
