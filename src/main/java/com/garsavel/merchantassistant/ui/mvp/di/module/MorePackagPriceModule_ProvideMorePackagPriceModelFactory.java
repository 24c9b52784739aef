package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.MorePackagPriceContract;
import com.garsavel.merchantassistant.ui.mvp.model.MorePackagPriceModel;

import checks.NullChecks;

import providers.InstanceProvider;

/**
 * Supplies MorePackagPriceContract.Model by taking a MorePackagPriceModel from modelProvider and
 * passing it to the module.
 */
public final class MorePackagPriceModule_ProvideMorePackagPriceModelFactory implements InstanceProvider {
  private final MorePackagPriceModule module;

  private final InstanceProvider modelProvider;

  private MorePackagPriceModule_ProvideMorePackagPriceModelFactory(MorePackagPriceModule module, InstanceProvider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public MorePackagPriceContract.Model get() {
    // Asks modelProvider again on every call, since nothing is cached here. Any other type from
    // the provider fails this cast.
    return provideMorePackagPriceModel(module, (MorePackagPriceModel) modelProvider.get());
  }

  public static MorePackagPriceModule_ProvideMorePackagPriceModelFactory create(MorePackagPriceModule module, InstanceProvider modelProvider) {
    return new MorePackagPriceModule_ProvideMorePackagPriceModelFactory(module, modelProvider);
  }

  public static MorePackagPriceContract.Model provideMorePackagPriceModel(MorePackagPriceModule instance, MorePackagPriceModel model) {
    MorePackagPriceContract.Model provided = instance.provideMorePackagPriceModel(model);
    // The module's result is checked for null before it is returned.
    NullChecks.checkNotNull(provided);
    return provided;
  }
}
