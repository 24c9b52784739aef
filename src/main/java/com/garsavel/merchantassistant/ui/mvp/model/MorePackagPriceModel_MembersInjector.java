package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

/**
 * Injects the mApi field of MorePackagPriceModel. mApiProvider.get() is called once per injection.
 */
public final class MorePackagPriceModel_MembersInjector
    implements bg.a_2 {
  private final lg.d_2 mApiProvider;

  private MorePackagPriceModel_MembersInjector(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  /**
   * The constructor is private, so instances come only from create().
   */
  public static bg.a_2 create(lg.d_2 mApiProvider) {
    return new MorePackagPriceModel_MembersInjector(mApiProvider);
  }

  /**
   * Casts, so any argument that is not a MorePackagPriceModel throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MorePackagPriceModel) instance);
  }

  public void injectMembers(MorePackagPriceModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(MorePackagPriceModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
