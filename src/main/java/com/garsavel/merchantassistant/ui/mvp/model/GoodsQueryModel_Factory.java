/*
 * Provides GoodsQueryModel instances by passing the Api from its provider to the model's
 * constructor. A new model is built on every get() call. newInstance builds one from an Api the
 * caller already holds.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class GoodsQueryModel_Factory implements javax.inject.Provider<GoodsQueryModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private GoodsQueryModel_Factory(javax.inject.Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public GoodsQueryModel get() {
    return newInstance(mApiProvider.get());
  }

  public static GoodsQueryModel_Factory create(javax.inject.Provider<Api> mApiProvider) {
    return new GoodsQueryModel_Factory(mApiProvider);
  }

  public static GoodsQueryModel newInstance(Api mApi) {
    return new GoodsQueryModel(mApi);
  }
}
