/*
 * Provider that builds a new MorePackagPriceModel on each get(). It then fills the model's mApi
 * from the wrapped provider through MorePackagPriceModel_MembersInjector, because the model's
 * constructor takes no arguments.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class MorePackagPriceModel_Factory implements Provider {
  private final Provider mApiProvider;

  private MorePackagPriceModel_Factory(Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MorePackagPriceModel_Factory create(Provider mApiProvider) {
    return new MorePackagPriceModel_Factory(mApiProvider);
  }

  public static MorePackagPriceModel newInstance() {
    return new MorePackagPriceModel();
  }

  @Override
  public MorePackagPriceModel get() {
    MorePackagPriceModel instance = newInstance();
    // The Api provider is asked once per model, and a wrong type from it fails at this cast with
    // ClassCastException.
    MorePackagPriceModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
