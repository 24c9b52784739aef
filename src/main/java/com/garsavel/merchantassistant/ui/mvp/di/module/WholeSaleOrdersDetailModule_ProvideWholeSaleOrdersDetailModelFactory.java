/*
 * Combines a WholeSaleOrdersDetailModule with an upstream provider. create() builds the factory
 * through its private constructor, and get() casts the upstream value and forwards it to the
 * static provideWholeSaleOrdersDetailModel, which calls the module and throws on null. That helper
 * is public, so code holding a module and a model can get the same checked result without a
 * factory.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSaleOrdersDetailModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for WholeSaleOrdersDetailContract.Model. Each get() requests a
 * WholeSaleOrdersDetailModel from modelProvider and returns it via the module, which hands back
 * that same object.
 */
public final class WholeSaleOrdersDetailModule_ProvideWholeSaleOrdersDetailModelFactory
    implements Provider {
  private final WholeSaleOrdersDetailModule module;

  /**
   * Raw provider; nothing checks its type until the cast in get().
   */
  private final Provider modelProvider;

  private WholeSaleOrdersDetailModule_ProvideWholeSaleOrdersDetailModelFactory(
      WholeSaleOrdersDetailModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WholeSaleOrdersDetailContract.Model get() {
    // Throws ClassCastException here if modelProvider yields something other than a
    // WholeSaleOrdersDetailModel.
    return provideWholeSaleOrdersDetailModel(module, (WholeSaleOrdersDetailModel) modelProvider.get());
  }

  public static WholeSaleOrdersDetailModule_ProvideWholeSaleOrdersDetailModelFactory create(
      WholeSaleOrdersDetailModule module, Provider modelProvider) {
    return new WholeSaleOrdersDetailModule_ProvideWholeSaleOrdersDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link WholeSaleOrdersDetailModule#provideWholeSaleOrdersDetailModel(WholeSaleOrdersDetailModel)}. */
  public static WholeSaleOrdersDetailContract.Model provideWholeSaleOrdersDetailModel(
      WholeSaleOrdersDetailModule instance, WholeSaleOrdersDetailModel model) {
    WholeSaleOrdersDetailContract.Model provided = instance.provideWholeSaleOrdersDetailModel(model);
    // The module returns its argument as it is, so only a null from modelProvider trips this
    // NullPointerException.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
