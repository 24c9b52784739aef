/*
 * Provides ItemBrandModel instances by passing the Api from its provider to the model's
 * constructor. A new model is built on every get() call. newInstance builds one from an Api the
 * caller already holds.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class ItemBrandModel_Factory implements javax.inject.Provider<ItemBrandModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private ItemBrandModel_Factory(javax.inject.Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public ItemBrandModel get() {
    return newInstance(mApiProvider.get());
  }

  public static ItemBrandModel_Factory create(javax.inject.Provider<Api> mApiProvider) {
    return new ItemBrandModel_Factory(mApiProvider);
  }

  public static ItemBrandModel newInstance(Api mApi) {
    return new ItemBrandModel(mApi);
  }
}
