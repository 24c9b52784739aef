/*
 * Links SupModule with an upstream provider so that get() produces SupContract.Model. The public
 * static provideSupModel does the module call and the null check, and can also be called without a
 * factory instance.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.SupContract;
import com.garsavel.merchantassistant.ui.mvp.model.SupModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for SupContract.Model. Every get() requests a SupModel from modelProvider and hands it
 * to the module, keeping nothing.
 */
public final class SupModule_ProvideSupModelFactory
    implements Provider {
  private final SupModule module;

  /**
   * Raw provider; get() casts its value to SupModel, throwing ClassCastException on a mismatch.
   */
  private final Provider modelProvider;

  private SupModule_ProvideSupModelFactory(
      SupModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public SupContract.Model get() {
    return provideSupModel(module, (SupModel) modelProvider.get());
  }

  /**
   * The constructor is private, so instances are made only here.
   */
  public static SupModule_ProvideSupModelFactory create(
      SupModule module, Provider modelProvider) {
    return new SupModule_ProvideSupModelFactory(module, modelProvider);
  }

  /** Proxies {@link SupModule#provideSupModel(SupModel)}. */
  public static SupContract.Model provideSupModel(
      SupModule instance, SupModel model) {
    SupContract.Model provided = instance.provideSupModel(model);
    // SupModule returns its argument, so this throws NullPointerException only when modelProvider
    // gave null.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
