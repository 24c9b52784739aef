/*
 * Provider that builds a new ItemClassModel on each get(). It fills the model's mApi field from
 * the wrapped provider by calling ItemClassModel_MembersInjector.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class ItemClassModel_Factory implements Provider {
  private final Provider mApiProvider;

  private ItemClassModel_Factory(Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static ItemClassModel_Factory create(Provider mApiProvider) {
    return new ItemClassModel_Factory(mApiProvider);
  }

  public static ItemClassModel newInstance() {
    return new ItemClassModel();
  }

  @Override
  public ItemClassModel get() {
    ItemClassModel instance = newInstance();
    // The Api provider is asked again on each get(), so each model gets whatever instance that
    // provider returns at that time.
    ItemClassModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
