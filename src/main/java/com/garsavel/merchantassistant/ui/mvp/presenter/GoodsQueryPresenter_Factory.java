/*
 * Builds GoodsQueryPresenter from one provider of GoodsQueryModel: create stores the provider, and
 * each get call resolves it, casts it to GoodsQueryModel and constructs a new presenter through
 * newInstance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.GoodsQueryModel;
import javax.inject.Provider;

public final class GoodsQueryPresenter_Factory implements Provider {
  private final Provider mModelProvider;

  private GoodsQueryPresenter_Factory(Provider mModelProvider) {
    this.mModelProvider = mModelProvider;
  }

  public static GoodsQueryPresenter_Factory create(Provider mModelProvider) {
    return new GoodsQueryPresenter_Factory(mModelProvider);
  }

  public static GoodsQueryPresenter newInstance(GoodsQueryModel mModel) {
    return new GoodsQueryPresenter(mModel);
  }

  @Override
  public GoodsQueryPresenter get() {
    return newInstance((GoodsQueryModel)mModelProvider.get());
  }
}
