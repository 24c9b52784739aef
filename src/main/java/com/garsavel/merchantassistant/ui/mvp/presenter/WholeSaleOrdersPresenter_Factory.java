package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersContract;
import inject.Provider2;

/**
 * Builds a new presenter on every get(). The provider results are cast, so a provider of the wrong
 * type throws ClassCastException here.
 */
public final class WholeSaleOrdersPresenter_Factory implements Provider2 {
  private final Provider2 modelProvider;

  private final Provider2 rootViewProvider;

  /**
   * Private, so instances come only from create.
   */
  private WholeSaleOrdersPresenter_Factory(Provider2 modelProvider, Provider2 rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public WholeSaleOrdersPresenter get() {
    return newInstance(
        (WholeSaleOrdersContract.Model) modelProvider.get(),
        (WholeSaleOrdersContract.View) rootViewProvider.get());
  }

  public static WholeSaleOrdersPresenter_Factory create(
      Provider2 modelProvider, Provider2 rootViewProvider) {
    return new WholeSaleOrdersPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static WholeSaleOrdersPresenter newInstance(
      WholeSaleOrdersContract.Model model, WholeSaleOrdersContract.View rootView) {
    return new WholeSaleOrdersPresenter(model, rootView);
  }
}
