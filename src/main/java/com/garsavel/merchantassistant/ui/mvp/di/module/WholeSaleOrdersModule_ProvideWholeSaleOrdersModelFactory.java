/*
 * Yields WholeSaleOrdersContract.Model by pulling from an upstream provider on each get(). The
 * value is routed through the static provideWholeSaleOrdersModel, which calls the module and
 * enforces a non-null result. The factory itself is built only through create().
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for WholeSaleOrdersContract.Model. The module returns the WholeSaleOrdersModel it
 * receives, so get() yields whatever modelProvider supplies on that call.
 */
public final class WholeSaleOrdersModule_ProvideWholeSaleOrdersModelFactory
    implements Provider {
  private final WholeSaleOrdersModule module;

  /**
   * Raw provider; get() casts its result to WholeSaleOrdersModel, throwing ClassCastException on a
   * mismatch.
   */
  private final Provider modelProvider;

  private WholeSaleOrdersModule_ProvideWholeSaleOrdersModelFactory(
      WholeSaleOrdersModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WholeSaleOrdersContract.Model get() {
    return provideWholeSaleOrdersModel(module, (WholeSaleOrdersModel) modelProvider.get());
  }

  public static WholeSaleOrdersModule_ProvideWholeSaleOrdersModelFactory create(
      WholeSaleOrdersModule module, Provider modelProvider) {
    return new WholeSaleOrdersModule_ProvideWholeSaleOrdersModelFactory(module, modelProvider);
  }

  /** Proxies {@link WholeSaleOrdersModule#provideWholeSaleOrdersModel(WholeSaleOrdersModel)}. */
  public static WholeSaleOrdersContract.Model provideWholeSaleOrdersModel(
      WholeSaleOrdersModule instance, WholeSaleOrdersModel model) {
    WholeSaleOrdersContract.Model provided = instance.provideWholeSaleOrdersModel(model);
    // WholeSaleOrdersModule returns its input unchanged, so a NullPointerException here means
    // modelProvider supplied null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
