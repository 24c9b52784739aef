/*
 * Supplies RequestGoodsContract.Model: get() takes a RequestGoodsModel from modelProvider and
 * passes it through the module's provide method, whose result is returned. create builds the
 * factory, since the constructor is private, and the static provide method performs the same step
 * for callers already holding a module and model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import javax.inject.Provider;

import com.garsavel.merchantassistant.ui.mvp.contract.RequestGoodsContract;
import com.garsavel.merchantassistant.ui.mvp.model.RequestGoodsModel;

import dagger.internal.Preconditions;

public final class RequestGoodsModule_ProvideRequestGoodsModelFactory
    implements Provider<RequestGoodsContract.Model> {
  private final RequestGoodsModule module;

  private final Provider<RequestGoodsModel> modelProvider;

  private RequestGoodsModule_ProvideRequestGoodsModelFactory(
      RequestGoodsModule module, Provider<RequestGoodsModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public RequestGoodsContract.Model get() {
    return provideRequestGoodsModel(module, modelProvider.get());
  }

  public static RequestGoodsModule_ProvideRequestGoodsModelFactory create(
      RequestGoodsModule module, Provider<RequestGoodsModel> modelProvider) {
    return new RequestGoodsModule_ProvideRequestGoodsModelFactory(module, modelProvider);
  }

  public static RequestGoodsContract.Model provideRequestGoodsModel(
      RequestGoodsModule instance, RequestGoodsModel model) {
    RequestGoodsContract.Model provided = instance.provideRequestGoodsModel(model);
    // Rejects a null from the module with NullPointerException, so consumers never receive null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
