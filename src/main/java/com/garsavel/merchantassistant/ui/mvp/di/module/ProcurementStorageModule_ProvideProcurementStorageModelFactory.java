/*
 * Provider for the procurement storage model. Each get call takes a ProcurementStorageModel from
 * the wrapped provider and sends it through the module method via the static proxy, which throws
 * rather than return null. Instances are created only through the static create method.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementStorageContract;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementStorageModel;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProcurementStorageModule_ProvideProcurementStorageModelFactory
    implements Provider<ProcurementStorageContract.Model> {
  private final ProcurementStorageModule module;

  /**
   * Called once per get, so whether one model is reused depends on what this provider returns.
   */
  private final Provider<ProcurementStorageModel> modelProvider;

  private ProcurementStorageModule_ProvideProcurementStorageModelFactory(
      ProcurementStorageModule module, Provider<ProcurementStorageModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProcurementStorageContract.Model get() {
    // The module passes the model back unchanged, now typed as the contract interface.
    return provideProcurementStorageModel(module, modelProvider.get());
  }

  public static ProcurementStorageModule_ProvideProcurementStorageModelFactory
      create(
          ProcurementStorageModule module,
          Provider<ProcurementStorageModel> modelProvider) {
    return new ProcurementStorageModule_ProvideProcurementStorageModelFactory(
        module, modelProvider);
  }

  /**
   * Proxies {@link ProcurementStorageModule#provideProcurementStorageModel(ProcurementStorageModel)}.
   */
  public static ProcurementStorageContract.Model provideProcurementStorageModel(
          ProcurementStorageModule instance, ProcurementStorageModel model) {
    ProcurementStorageContract.Model provided = instance.provideProcurementStorageModel(model);
    // Throws NullPointerException when the module method returned null.
    Preconditions.checkNotNullFromProvides(provided);
    return provided;
  }
}
