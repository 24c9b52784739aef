/*
 * Provider for the delivery original order model. Each get call pulls a DeliveryOriginalOrderModel
 * from the wrapped provider and passes it to the module through the static proxy, which rejects a
 * null result. Instances come only from create, because the constructor is private.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOriginalOrderContract;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOriginalOrderModel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DeliveryOriginalOrderModule_ProvideDeliveryOriginalOrderModelFactory
    implements Provider<DeliveryOriginalOrderContract.Model> {
  private final DeliveryOriginalOrderModule module;

  /**
   * Consulted on every get call, so whether the model is shared or fresh depends on this provider.
   */
  private final Provider<DeliveryOriginalOrderModel> modelProvider;

  private DeliveryOriginalOrderModule_ProvideDeliveryOriginalOrderModelFactory(
      DeliveryOriginalOrderModule module, Provider<DeliveryOriginalOrderModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryOriginalOrderContract.Model get() {
    return provideDeliveryOriginalOrderModel(module, modelProvider.get());
  }

  public static DeliveryOriginalOrderModule_ProvideDeliveryOriginalOrderModelFactory
      create(
          DeliveryOriginalOrderModule module,
          Provider<DeliveryOriginalOrderModel> modelProvider) {
    // Stores both arguments without checking them for null.
    return new DeliveryOriginalOrderModule_ProvideDeliveryOriginalOrderModelFactory(module, modelProvider);
  }

  /** Proxies {@link DeliveryOriginalOrderModule#provideDeliveryOriginalOrderModel(DeliveryOriginalOrderModel)}. */
  public static DeliveryOriginalOrderContract.Model provideDeliveryOriginalOrderModel(
      DeliveryOriginalOrderModule instance, DeliveryOriginalOrderModel model) {
    DeliveryOriginalOrderContract.Model provided = instance.provideDeliveryOriginalOrderModel(model);
    // Throws NullPointerException if the module method returned null, so get never hands out null.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
