package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementPlanDetailContract;

/**
 * Builds a new plan presenter on every get() call from the model and view providers. No instance
 * is cached.
 */
public final class ProcurementPlanDetailPresenter_Factory implements lg.d_2 {
  private final lg.d_2 modelProvider;

  private final lg.d_2 rootViewProvider;

  private ProcurementPlanDetailPresenter_Factory(
      lg.d_2 modelProvider,
      lg.d_2 rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ProcurementPlanDetailPresenter get() {
    // The providers are untyped, so their results are cast here. A provider of the wrong type
    // fails with ClassCastException.
    return newInstance((ProcurementPlanDetailContract.Model) modelProvider.get(),
        (ProcurementPlanDetailContract.View) rootViewProvider.get());
  }

  public static ProcurementPlanDetailPresenter_Factory create(
      lg.d_2 modelProvider,
      lg.d_2 rootViewProvider) {
    return new ProcurementPlanDetailPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static ProcurementPlanDetailPresenter newInstance(
      ProcurementPlanDetailContract.Model model, ProcurementPlanDetailContract.View rootView) {
    return new ProcurementPlanDetailPresenter(model, rootView);
  }
}
