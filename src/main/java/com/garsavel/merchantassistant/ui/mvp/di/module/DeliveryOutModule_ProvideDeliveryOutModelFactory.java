/*
 * Adapts DeliveryOutModule's model method to Dagger's Factory. Each get call asks modelProvider
 * for an object, casts it to DeliveryOutModel, and routes it through the static
 * provideDeliveryOutModel. That method calls the module and passes the result to
 * checkNotNullFromProvides, so a null from the module fails there and not later. The constructor
 * is private, so instances come from create.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import dagger.internal.Factory;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryOutContract;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryOutModel;

import dagger.internal.Preconditions;

public final class DeliveryOutModule_ProvideDeliveryOutModelFactory implements Factory {
  private final DeliveryOutModule module;

  private final Factory modelProvider;

  private DeliveryOutModule_ProvideDeliveryOutModelFactory(
      DeliveryOutModule module, Factory modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryOutContract.Model get() {
    return provideDeliveryOutModel(module, (DeliveryOutModel) modelProvider.get());
  }

  public static DeliveryOutModule_ProvideDeliveryOutModelFactory create(
      DeliveryOutModule module, Factory modelProvider) {
    return new DeliveryOutModule_ProvideDeliveryOutModelFactory(module, modelProvider);
  }

  public static DeliveryOutContract.Model provideDeliveryOutModel(
      DeliveryOutModule instance, DeliveryOutModel model) {
    DeliveryOutContract.Model provided = instance.provideDeliveryOutModel(model);
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
