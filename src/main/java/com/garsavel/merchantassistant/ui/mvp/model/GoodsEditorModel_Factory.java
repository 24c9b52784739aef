/*
 * Supplies GoodsEditorModel instances by fetching an Api from the stored provider on each get call
 * and handing it to the model's constructor via newInstance; no field is set afterwards.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class GoodsEditorModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider mApiProvider;

  private GoodsEditorModel_Factory(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public GoodsEditorModel get() {
    return newInstance((Api) mApiProvider.get());
  }

  public static GoodsEditorModel_Factory create(javax.inject.Provider mApiProvider) {
    return new GoodsEditorModel_Factory(mApiProvider);
  }

  public static GoodsEditorModel newInstance(Api api) {
    return new GoodsEditorModel(api);
  }
}
