/*
 * Produces WholeSaleOrdersDetailContract.View on each get(). The Context from contextProvider goes
 * to the static provideWholeSaleOrdersDetailView, which runs the module's cast and then a null
 * check. Instances come only from create().
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersDetailContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for WholeSaleOrdersDetailContract.View. The module casts the Context from
 * contextProvider straight to the View, so that Context must implement it. Nothing is cached
 * between get() calls.
 */
public final class WholeSaleOrdersDetailModule_ProvideWholeSaleOrdersDetailViewFactory
    implements Provider {
  /**
   * Module that performs the cast; it is fixed for the factory's lifetime.
   */
  private final WholeSaleOrdersDetailModule module;

  private final Provider contextProvider;

  private WholeSaleOrdersDetailModule_ProvideWholeSaleOrdersDetailViewFactory(
      WholeSaleOrdersDetailModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WholeSaleOrdersDetailContract.View get() {
    // This path makes two casts, to Context here and to the View in the module, and either may
    // throw ClassCastException.
    return provideWholeSaleOrdersDetailView(module, (Context) contextProvider.get());
  }

  public static WholeSaleOrdersDetailModule_ProvideWholeSaleOrdersDetailViewFactory create(
      WholeSaleOrdersDetailModule module, Provider contextProvider) {
    return new WholeSaleOrdersDetailModule_ProvideWholeSaleOrdersDetailViewFactory(module, contextProvider);
  }

  /** Proxies {@link WholeSaleOrdersDetailModule#provideWholeSaleOrdersDetailView(Context)}. */
  public static WholeSaleOrdersDetailContract.View provideWholeSaleOrdersDetailView(
      WholeSaleOrdersDetailModule instance, Context context) {
    WholeSaleOrdersDetailContract.View view = instance.provideWholeSaleOrdersDetailView(context);
    // The module's cast leaves null as null, so a null Context leads to a NullPointerException at
    // this point.
    Preconditions.checkNotNull(view);
    return view;
  }
}
