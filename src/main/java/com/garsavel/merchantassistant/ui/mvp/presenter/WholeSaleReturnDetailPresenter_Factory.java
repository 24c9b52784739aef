package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnDetailContract;
import inject.Provider2;

/**
 * Each get() returns a new WholeSaleReturnDetailPresenter built from the current provider values.
 * A provider of the wrong type fails at the casts.
 */
public final class WholeSaleReturnDetailPresenter_Factory implements Provider2 {
  private final Provider2 modelProvider;

  private final Provider2 rootViewProvider;

  private WholeSaleReturnDetailPresenter_Factory(
      Provider2 modelProvider, Provider2 rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public WholeSaleReturnDetailPresenter get() {
    return newInstance(
        (WholeSaleReturnDetailContract.Model) modelProvider.get(),
        (WholeSaleReturnDetailContract.View) rootViewProvider.get());
  }

  public static WholeSaleReturnDetailPresenter_Factory create(
      Provider2 modelProvider, Provider2 rootViewProvider) {
    return new WholeSaleReturnDetailPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Builds directly from the given values and bypasses the providers.
   */
  public static WholeSaleReturnDetailPresenter newInstance(
      WholeSaleReturnDetailContract.Model model, WholeSaleReturnDetailContract.View rootView) {
    return new WholeSaleReturnDetailPresenter(model, rootView);
  }
}
