/*
 * Supplies ProcurementOrderDetailPresenter instances from a model provider and a view provider.
 * The private constructor leaves create() as the only way to build the factory. Each get() pulls
 * fresh values from both providers, casts them to the contract types (a wrong type throws
 * ClassCastException), and builds a new presenter, so nothing is cached between calls.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.ProcurementOrderDetailContract;

public final class ProcurementOrderDetailPresenter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider modelProvider;

  private final javax.inject.Provider rootViewProvider;

  private ProcurementOrderDetailPresenter_Factory(
      javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ProcurementOrderDetailPresenter get() {
    return newInstance((ProcurementOrderDetailContract.Model) modelProvider.get(),
        (ProcurementOrderDetailContract.View) rootViewProvider.get());
  }

  public static ProcurementOrderDetailPresenter_Factory create(
      javax.inject.Provider modelProvider,
      javax.inject.Provider rootViewProvider) {
    return new ProcurementOrderDetailPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static ProcurementOrderDetailPresenter newInstance(
      ProcurementOrderDetailContract.Model model, ProcurementOrderDetailContract.View rootView) {
    return new ProcurementOrderDetailPresenter(model, rootView);
  }
}
