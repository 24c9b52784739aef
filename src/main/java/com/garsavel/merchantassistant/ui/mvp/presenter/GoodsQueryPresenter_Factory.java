package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.GoodsQueryModel;
import lg.d_2;

/**
 * Each call to get builds a new GoodsQueryPresenter from mModelProvider.
 */
public final class GoodsQueryPresenter_Factory implements d_2 {
  private final d_2 mModelProvider;

  private GoodsQueryPresenter_Factory(d_2 mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static GoodsQueryPresenter_Factory create(d_2 mModelProvider) {
    return new GoodsQueryPresenter_Factory(mModelProvider);
  }

  public static GoodsQueryPresenter newInstance(GoodsQueryModel mModel) {
    return new GoodsQueryPresenter(mModel);
  }

  @Override
  public GoodsQueryPresenter get() {
    // Throws ClassCastException at get time if mModelProvider yields anything other than a
    // GoodsQueryModel.
    return newInstance((GoodsQueryModel)mModelProvider.get());
  }
}
