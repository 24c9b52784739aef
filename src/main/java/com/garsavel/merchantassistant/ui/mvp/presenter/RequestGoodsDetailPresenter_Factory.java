/*
 * Supplies RequestGoodsDetailPresenter instances by pulling a model, a Context and an Api from
 * three providers and passing them to the constructor. No instance is cached.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsDetailModel;

import javax.inject.Provider;

public final class RequestGoodsDetailPresenter_Factory
    implements Provider<RequestGoodsDetailPresenter> {
  private final Provider<RequestGoodsDetailModel> modelProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Api> apiProvider;

  private RequestGoodsDetailPresenter_Factory(
      Provider<RequestGoodsDetailModel> modelProvider, Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    this.modelProvider = modelProvider;
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RequestGoodsDetailPresenter get() {
    // Provider order matches the constructor's parameter order: model, context, api. Swapping the
    // last two would not compile, since Context and Api differ in type.
    return newInstance(modelProvider.get(), contextProvider.get(), apiProvider.get());
  }

  public static RequestGoodsDetailPresenter_Factory create(
      Provider<RequestGoodsDetailModel> modelProvider, Provider<Context> contextProvider,
      Provider<Api> apiProvider) {
    return new RequestGoodsDetailPresenter_Factory(modelProvider, contextProvider, apiProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without providers.
   */
  public static RequestGoodsDetailPresenter newInstance(RequestGoodsDetailModel model,
      Context context, Api api) {
    return new RequestGoodsDetailPresenter(model, context, api);
  }
}
