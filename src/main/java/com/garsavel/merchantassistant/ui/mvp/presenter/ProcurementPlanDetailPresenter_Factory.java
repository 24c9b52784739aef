/*
 * Supplies ProcurementPlanDetailPresenter instances from a model provider and a view provider. The
 * private constructor leaves create() as the only way to build the factory. Each get() pulls fresh
 * values from both providers, casts them to the contract types (a wrong type throws
 * ClassCastException), and builds a new presenter, so nothing is cached between calls.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanDetailContract;

public final class ProcurementPlanDetailPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private final javax.inject.Provider rootViewProvider;

  private ProcurementPlanDetailPresenter_Factory(
      javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ProcurementPlanDetailPresenter get() {
    return newInstance((ProcurementPlanDetailContract.Model) modelProvider.get(),
        (ProcurementPlanDetailContract.View) rootViewProvider.get());
  }

  public static ProcurementPlanDetailPresenter_Factory create(
      javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    return new ProcurementPlanDetailPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static ProcurementPlanDetailPresenter newInstance(
      ProcurementPlanDetailContract.Model model, ProcurementPlanDetailContract.View rootView) {
    return new ProcurementPlanDetailPresenter(model, rootView);
  }
}
