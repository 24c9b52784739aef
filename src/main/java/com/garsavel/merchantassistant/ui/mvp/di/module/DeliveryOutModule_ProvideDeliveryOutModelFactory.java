package com.garsavel.merchantassistant.ui.mvp.di.module;

import ag.d_2;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOutContract;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutModel;

import r4.i0_2;

/**
 * No model is cached here. Every get() asks modelProvider again.
 */
public final class DeliveryOutModule_ProvideDeliveryOutModelFactory implements d_2 {
  private final DeliveryOutModule module;

  private final d_2 modelProvider;

  /**
   * Private, so instances come only from create.
   */
  private DeliveryOutModule_ProvideDeliveryOutModelFactory(
      DeliveryOutModule module, d_2 modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryOutContract.Model get() {
    // The cast throws ClassCastException if modelProvider yields anything other than a
    // DeliveryOutModel.
    return provideDeliveryOutModel(module, (DeliveryOutModel) modelProvider.get());
  }

  public static DeliveryOutModule_ProvideDeliveryOutModelFactory create(
      DeliveryOutModule module, d_2 modelProvider) {
    return new DeliveryOutModule_ProvideDeliveryOutModelFactory(module, modelProvider);
  }

  /**
   * Static, so the module method can be called without a factory instance.
   */
  public static DeliveryOutContract.Model provideDeliveryOutModel(
      DeliveryOutModule instance, DeliveryOutModel model) {
    DeliveryOutContract.Model provided = instance.provideDeliveryOutModel(model);
    i0_2.d(provided);
    return provided;
  }
}
