/*
 * Provider for the outbound detail model. On each get call it takes a DeliveryOutDetailModel from
 * the wrapped provider and routes it through the module's method via the static proxy, which
 * throws instead of returning null. Outside code builds instances only through create.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOutDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutDetailModel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DeliveryOutDetailModule_ProvideDeliveryOutDetailModelFactory
    implements Provider<DeliveryOutDetailContract.Model> {
  private final DeliveryOutDetailModule module;

  /**
   * Each get call asks this provider again, so the instance it returns decides whether models are
   * shared.
   */
  private final Provider<DeliveryOutDetailModel> modelProvider;

  private DeliveryOutDetailModule_ProvideDeliveryOutDetailModelFactory(
      DeliveryOutDetailModule module, Provider<DeliveryOutDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryOutDetailContract.Model get() {
    // The module returns the model unchanged, typed as the contract interface.
    return provideDeliveryOutDetailModel(module, modelProvider.get());
  }

  public static DeliveryOutDetailModule_ProvideDeliveryOutDetailModelFactory
      create(
          DeliveryOutDetailModule module,
          Provider<DeliveryOutDetailModel> modelProvider) {
    return new DeliveryOutDetailModule_ProvideDeliveryOutDetailModelFactory(module, modelProvider);
  }

  /** Proxies {@link DeliveryOutDetailModule#provideDeliveryOutDetailModel(DeliveryOutDetailModel)}. */
  public static DeliveryOutDetailContract.Model provideDeliveryOutDetailModel(
      DeliveryOutDetailModule instance, DeliveryOutDetailModel model) {
    DeliveryOutDetailContract.Model provided = instance.provideDeliveryOutDetailModel(model);
    // A null from the module stops here with a NullPointerException.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
