/*
 * Provider that yields a new ItemClsModel on each get(). It then fills that model's mApi from the
 * wrapped provider using ItemClsModel_MembersInjector.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class ItemClsModel_Factory implements Provider {
  private final Provider mApiProvider;

  private ItemClsModel_Factory(Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static ItemClsModel_Factory create(Provider mApiProvider) {
    return new ItemClsModel_Factory(mApiProvider);
  }

  public static ItemClsModel newInstance() {
    return new ItemClsModel();
  }

  @Override
  public ItemClsModel get() {
    ItemClsModel instance = newInstance();
    // The provider is queried for each new model, so whether models share one Api depends on that
    // provider's scope.
    ItemClsModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
