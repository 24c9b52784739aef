/*
 * Hands out the MorePackagPriceContract.Model by taking a MorePackagPriceModel from modelProvider
 * and routing it through MorePackagPriceModule.provideMorePackagPriceModel. An instance is built
 * with create. Each get call asks modelProvider afresh, so whether a model is reused depends on
 * that provider.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.MorePackagPriceContract;
import com.garsavel.merchantassistant.ui.mvp.model.MorePackagPriceModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MorePackagPriceModule_ProvideMorePackagPriceModelFactory implements Provider {
  private final MorePackagPriceModule module;

  private final Provider modelProvider;

  private MorePackagPriceModule_ProvideMorePackagPriceModelFactory(MorePackagPriceModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MorePackagPriceContract.Model get() {
    // The raw Provider result is cast, so a provider yielding any other type fails here with
    // ClassCastException.
    return provideMorePackagPriceModel(module, (MorePackagPriceModel) modelProvider.get());
  }

  public static MorePackagPriceModule_ProvideMorePackagPriceModelFactory create(MorePackagPriceModule module, Provider modelProvider) {
    return new MorePackagPriceModule_ProvideMorePackagPriceModelFactory(module, modelProvider);
  }

  public static MorePackagPriceContract.Model provideMorePackagPriceModel(MorePackagPriceModule instance, MorePackagPriceModel model) {
    MorePackagPriceContract.Model provided = instance.provideMorePackagPriceModel(model);
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
