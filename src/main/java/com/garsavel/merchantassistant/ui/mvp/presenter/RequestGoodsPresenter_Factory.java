/*
 * Supplies RequestGoodsPresenter instances, each built from the model the provider returns at call
 * time.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsModel;

import javax.inject.Provider;

public final class RequestGoodsPresenter_Factory implements Provider<RequestGoodsPresenter> {
  private final Provider<RequestGoodsModel> modelProvider;

  private RequestGoodsPresenter_Factory(Provider<RequestGoodsModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public RequestGoodsPresenter get() {
    // A fresh presenter is made on every call; repeated get() calls never share an instance.
    return newInstance(modelProvider.get());
  }

  public static RequestGoodsPresenter_Factory create(Provider<RequestGoodsModel> modelProvider) {
    return new RequestGoodsPresenter_Factory(modelProvider);
  }

  public static RequestGoodsPresenter newInstance(RequestGoodsModel model) {
    return new RequestGoodsPresenter(model);
  }
}
