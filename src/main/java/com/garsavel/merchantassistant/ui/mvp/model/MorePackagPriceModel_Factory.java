package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import provider.Provider2;

/**
 * Creates the model with no arguments, then injects mApi. The provider is consulted once for every
 * model built.
 */
public final class MorePackagPriceModel_Factory implements Provider2 {
  private final Provider2 mApiProvider;

  private MorePackagPriceModel_Factory(Provider2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MorePackagPriceModel_Factory create(Provider2 mApiProvider) {
    return new MorePackagPriceModel_Factory(mApiProvider);
  }

  public static MorePackagPriceModel newInstance() {
    return new MorePackagPriceModel();
  }

  @Override
  public MorePackagPriceModel get() {
    MorePackagPriceModel instance = newInstance();
    // The model must be injected before it is returned, since saveItemUnit dereferences mApi
    // directly.
    MorePackagPriceModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
