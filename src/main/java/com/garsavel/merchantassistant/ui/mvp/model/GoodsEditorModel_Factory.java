package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class GoodsEditorModel_Factory implements lg.d_2 {
  private final lg.d_2 mApiProvider;

  private GoodsEditorModel_Factory(lg.d_2 mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public GoodsEditorModel get() {
    // Constructor injection: the provided Api is handed to a new model on each get().
    return newInstance((Api) mApiProvider.get());
  }

  public static GoodsEditorModel_Factory create(lg.d_2 mApiProvider) {
    return new GoodsEditorModel_Factory(mApiProvider);
  }

  public static GoodsEditorModel newInstance(Api api) {
    return new GoodsEditorModel(api);
  }
}
