/*
 * Supplies ProcurementOrderDetailContract.Model by taking a ProcurementOrderDetailModel from
 * modelProvider and routing it through
 * ProcurementOrderDetailModule.provideProcurementOrderDetailModel, which returns it unchanged.
 * Create builds the factory, and get fetches, casts and null-checks on every call. The static
 * method serves callers that already hold a module and model.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementOrderDetailModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Project:MerchantAssistant
 * @Description: 采购单详情
 */
public final class ProcurementOrderDetailModule_ProvideProcurementOrderDetailModelFactory implements Provider {
  private final ProcurementOrderDetailModule module;

  private final Provider modelProvider;

  private ProcurementOrderDetailModule_ProvideProcurementOrderDetailModelFactory(ProcurementOrderDetailModule module,
      Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProcurementOrderDetailContract.Model get() {
    // The cast expects modelProvider to yield a ProcurementOrderDetailModel; any other object
    // raises ClassCastException.
    return provideProcurementOrderDetailModel(module, (ProcurementOrderDetailModel) modelProvider.get());
  }

  public static ProcurementOrderDetailModule_ProvideProcurementOrderDetailModelFactory create(
      ProcurementOrderDetailModule module, Provider modelProvider) {
    return new ProcurementOrderDetailModule_ProvideProcurementOrderDetailModelFactory(module, modelProvider);
  }

  public static ProcurementOrderDetailContract.Model provideProcurementOrderDetailModel(
      ProcurementOrderDetailModule instance, ProcurementOrderDetailModel model) {
    ProcurementOrderDetailContract.Model provided = instance.provideProcurementOrderDetailModel(model);
    // Throws NullPointerException when modelProvider supplied null, because the module passes its
    // argument straight back.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
