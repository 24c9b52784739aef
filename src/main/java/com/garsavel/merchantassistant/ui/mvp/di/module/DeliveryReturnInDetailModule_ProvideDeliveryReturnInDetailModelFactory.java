/*
 * Provider for the return-in detail model. Each get call fetches a DeliveryReturnInDetailModel
 * from the wrapped provider and hands it to the module method through the static proxy. The proxy
 * throws on a null result, so callers of get receive either a model or an exception. Instances are
 * built only through create.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.DeliveryReturnInDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.DeliveryReturnInDetailModel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class DeliveryReturnInDetailModule_ProvideDeliveryReturnInDetailModelFactory
    implements Provider<DeliveryReturnInDetailContract.Model> {
  private final DeliveryReturnInDetailModule module;

  /**
   * Queried again on every get call; sharing of the model depends entirely on this provider.
   */
  private final Provider<DeliveryReturnInDetailModel> modelProvider;

  private DeliveryReturnInDetailModule_ProvideDeliveryReturnInDetailModelFactory(
      DeliveryReturnInDetailModule module, Provider<DeliveryReturnInDetailModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public DeliveryReturnInDetailContract.Model get() {
    // Same path as calling the static proxy directly with the stored module.
    return provideDeliveryReturnInDetailModel(module, modelProvider.get());
  }

  public static DeliveryReturnInDetailModule_ProvideDeliveryReturnInDetailModelFactory
      create(
          DeliveryReturnInDetailModule module,
          Provider<DeliveryReturnInDetailModel> modelProvider) {
    // Neither argument is checked here, so a null module fails only later, when get runs.
    return new DeliveryReturnInDetailModule_ProvideDeliveryReturnInDetailModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link DeliveryReturnInDetailModule#provideDeliveryReturnInDetailModel(DeliveryReturnInDetailModel)}.
   */
  public static DeliveryReturnInDetailContract.Model provideDeliveryReturnInDetailModel(
          DeliveryReturnInDetailModule instance, DeliveryReturnInDetailModel model) {
    DeliveryReturnInDetailContract.Model provided = instance.provideDeliveryReturnInDetailModel(model);
    // Turns a null from the module into a NullPointerException.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
