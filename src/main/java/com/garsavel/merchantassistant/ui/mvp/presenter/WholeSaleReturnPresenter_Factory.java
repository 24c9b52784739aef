package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnContract;
import inject.Provider2;

/**
 * Returns a new WholeSaleReturnPresenter for each get(). A provider of the wrong type fails at the
 * cast.
 */
public final class WholeSaleReturnPresenter_Factory implements Provider2 {
  private final Provider2 modelProvider;

  private final Provider2 rootViewProvider;

  /**
   * Private, so instances come only from create.
   */
  private WholeSaleReturnPresenter_Factory(Provider2 modelProvider, Provider2 rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public WholeSaleReturnPresenter get() {
    return newInstance(
        (WholeSaleReturnContract.Model) modelProvider.get(),
        (WholeSaleReturnContract.View) rootViewProvider.get());
  }

  public static WholeSaleReturnPresenter_Factory create(
      Provider2 modelProvider, Provider2 rootViewProvider) {
    return new WholeSaleReturnPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static WholeSaleReturnPresenter newInstance(
      WholeSaleReturnContract.Model model, WholeSaleReturnContract.View rootView) {
    return new WholeSaleReturnPresenter(model, rootView);
  }
}
