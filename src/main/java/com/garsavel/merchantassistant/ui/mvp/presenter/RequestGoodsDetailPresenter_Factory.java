package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsDetailModel;

import di.Provider2;

/**
 * Provides RequestGoodsDetailPresenter. The model, Context and Api all go through the constructor,
 * so no member injection follows.
 */
public final class RequestGoodsDetailPresenter_Factory
    implements Provider2<RequestGoodsDetailPresenter> {
  private final Provider2<RequestGoodsDetailModel> modelProvider;

  private final Provider2<Context> contextProvider;

  private final Provider2<Api> apiProvider;

  private RequestGoodsDetailPresenter_Factory(
      Provider2<RequestGoodsDetailModel> modelProvider, Provider2<Context> contextProvider,
      Provider2<Api> apiProvider) {
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RequestGoodsDetailPresenter get() {
    // Pulls a value from all three providers on every call. The argument order must match the
    // constructor.
    return newInstance(modelProvider.get(), contextProvider.get(), apiProvider.get());
  }

  public static RequestGoodsDetailPresenter_Factory create(
      Provider2<RequestGoodsDetailModel> modelProvider, Provider2<Context> contextProvider,
      Provider2<Api> apiProvider) {
    return new RequestGoodsDetailPresenter_Factory(modelProvider, contextProvider, apiProvider);
  }

  public static RequestGoodsDetailPresenter newInstance(RequestGoodsDetailModel model,
      Context context, Api api) {
    return new RequestGoodsDetailPresenter(model, context, api);
  }
}
