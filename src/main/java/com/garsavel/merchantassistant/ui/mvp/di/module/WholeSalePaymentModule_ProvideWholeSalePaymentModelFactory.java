/*
 * Pairs a WholeSalePaymentModule with an upstream provider so that get() produces
 * WholeSalePaymentContract.Model. The upstream value is cast to WholeSalePaymentModel, passed
 * through the static provideWholeSalePaymentModel and checked for null. That helper is public and
 * can be used without a factory, while create() builds instances.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSalePaymentContract;
import com.garsavel.merchantassistant.ui.mvp.model.WholeSalePaymentModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for WholeSalePaymentContract.Model. get() keeps no state: it asks modelProvider for a
 * WholeSalePaymentModel each time, and the module returns that same object.
 */
public final class WholeSalePaymentModule_ProvideWholeSalePaymentModelFactory
    implements Provider {
  private final WholeSalePaymentModule module;

  /**
   * Raw provider; a value that is not a WholeSalePaymentModel makes get() throw
   * ClassCastException.
   */
  private final Provider modelProvider;

  private WholeSalePaymentModule_ProvideWholeSalePaymentModelFactory(
      WholeSalePaymentModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public WholeSalePaymentContract.Model get() {
    return provideWholeSalePaymentModel(module, (WholeSalePaymentModel) modelProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to get an instance.
   */
  public static WholeSalePaymentModule_ProvideWholeSalePaymentModelFactory create(
      WholeSalePaymentModule module, Provider modelProvider) {
    return new WholeSalePaymentModule_ProvideWholeSalePaymentModelFactory(module, modelProvider);
  }

  /** Proxies {@link WholeSalePaymentModule#provideWholeSalePaymentModel(WholeSalePaymentModel)}. */
  public static WholeSalePaymentContract.Model provideWholeSalePaymentModel(
      WholeSalePaymentModule instance, WholeSalePaymentModel model) {
    WholeSalePaymentContract.Model provided = instance.provideWholeSalePaymentModel(model);
    // The module returns its argument, so a NullPointerException here traces back to a null from
    // modelProvider.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
