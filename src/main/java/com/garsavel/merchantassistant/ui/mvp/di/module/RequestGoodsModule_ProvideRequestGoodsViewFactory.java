/*
 * Supplies RequestGoodsContract.View by reading a Context from contextProvider and handing it to
 * RequestGoodsModule, which casts it to the View. The static provide method does the same for a
 * given module and Context, refusing a null result.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import javax.inject.Provider;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.RequestGoodsContract;

import dagger.internal.Preconditions;

public final class RequestGoodsModule_ProvideRequestGoodsViewFactory
    implements Provider<RequestGoodsContract.View> {
  private final RequestGoodsModule module;

  private final Provider<Context> contextProvider;

  private RequestGoodsModule_ProvideRequestGoodsViewFactory(
      RequestGoodsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RequestGoodsContract.View get() {
    // A Context that does not implement the View fails inside the module's cast with
    // ClassCastException.
    return provideRequestGoodsView(module, contextProvider.get());
  }

  public static RequestGoodsModule_ProvideRequestGoodsViewFactory create(
      RequestGoodsModule module, Provider<Context> contextProvider) {
    return new RequestGoodsModule_ProvideRequestGoodsViewFactory(module, contextProvider);
  }

  public static RequestGoodsContract.View provideRequestGoodsView(
      RequestGoodsModule instance, Context context) {
    RequestGoodsContract.View provided = instance.provideRequestGoodsView(context);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
