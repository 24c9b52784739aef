package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import provider.Provider2;

/**
 * Creates the model first and then sets mApi. A fresh Api is requested from the provider for every
 * model built.
 */
public final class ItemClsModel_Factory implements Provider2 {
  private final Provider2 mApiProvider;

  private ItemClsModel_Factory(Provider2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static ItemClsModel_Factory create(Provider2 mApiProvider) {
    return new ItemClsModel_Factory(mApiProvider);
  }

  public static ItemClsModel newInstance() {
    return new ItemClsModel();
  }

  @Override
  public ItemClsModel get() {
    ItemClsModel instance = newInstance();
    // Skipping this leaves mApi null and makes every model call throw NullPointerException.
    ItemClsModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
