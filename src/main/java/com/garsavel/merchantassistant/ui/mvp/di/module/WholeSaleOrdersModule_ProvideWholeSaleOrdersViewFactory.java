/*
 * Yields WholeSaleOrdersContract.View. get() pulls a Context on each call, casts it, and passes it
 * with the module to the static provideWholeSaleOrdersView, which returns the module's result
 * after a null check. create() is the only way to construct the factory.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import android.content.Context;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for WholeSaleOrdersContract.View. WholeSaleOrdersModule casts the supplied Context to
 * that View, so contextProvider must yield a Context implementing it.
 */
public final class WholeSaleOrdersModule_ProvideWholeSaleOrdersViewFactory
    implements Provider {
  private final WholeSaleOrdersModule module;

  /**
   * Raw provider; get() casts its value to Context, which throws ClassCastException for any other
   * type.
   */
  private final Provider contextProvider;

  private WholeSaleOrdersModule_ProvideWholeSaleOrdersViewFactory(
      WholeSaleOrdersModule module, Provider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WholeSaleOrdersContract.View get() {
    return provideWholeSaleOrdersView(module, (Context) contextProvider.get());
  }

  public static WholeSaleOrdersModule_ProvideWholeSaleOrdersViewFactory create(
      WholeSaleOrdersModule module, Provider contextProvider) {
    return new WholeSaleOrdersModule_ProvideWholeSaleOrdersViewFactory(module, contextProvider);
  }

  /** Proxies {@link WholeSaleOrdersModule#provideWholeSaleOrdersView(Context)}. */
  public static WholeSaleOrdersContract.View provideWholeSaleOrdersView(
      WholeSaleOrdersModule instance, Context context) {
    WholeSaleOrdersContract.View view = instance.provideWholeSaleOrdersView(context);
    // A null Context survives the module's cast and fails here with a NullPointerException.
    Preconditions.checkNotNull(view);
    return view;
  }
}
