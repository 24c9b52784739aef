/*
 * Supplies ProcurementPlanDetailContract.Model by taking a ProcurementPlanDetailModel from
 * modelProvider and routing it through
 * ProcurementPlanDetailModule.provideProcurementPlanDetailModel, which returns it as is. Create
 * builds the factory, and each get fetches again, casts and null-checks. The static method lets
 * callers that hold a module and model skip the provider.
 */
package com.garsavel.merchantassistant.ui.mvp.di.module;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanDetailContract;
import com.garsavel.merchantassistant.ui.mvp.model.ProcurementPlanDetailModel;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * @Project:MerchantAssistant
 * @Description: 采购计划单详情
 */
public final class ProcurementPlanDetailModule_ProvideProcurementPlanDetailModelFactory implements Provider {
  private final ProcurementPlanDetailModule module;

  private final Provider modelProvider;

  private ProcurementPlanDetailModule_ProvideProcurementPlanDetailModelFactory(
      ProcurementPlanDetailModule module, Provider modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ProcurementPlanDetailContract.Model get() {
    // The raw provider result is cast, so anything other than a ProcurementPlanDetailModel throws
    // ClassCastException.
    return provideProcurementPlanDetailModel(module, (ProcurementPlanDetailModel) modelProvider.get());
  }

  public static ProcurementPlanDetailModule_ProvideProcurementPlanDetailModelFactory create(
      ProcurementPlanDetailModule module, Provider modelProvider) {
    return new ProcurementPlanDetailModule_ProvideProcurementPlanDetailModelFactory(module, modelProvider);
  }

  public static ProcurementPlanDetailContract.Model provideProcurementPlanDetailModel(
      ProcurementPlanDetailModule instance, ProcurementPlanDetailModel model) {
    ProcurementPlanDetailContract.Model provided = instance.provideProcurementPlanDetailModel(model);
    // A NullPointerException here can only come from modelProvider yielding null, since the module
    // adds nothing.
    Preconditions.checkNotNull(provided);
    return provided;
  }
}
