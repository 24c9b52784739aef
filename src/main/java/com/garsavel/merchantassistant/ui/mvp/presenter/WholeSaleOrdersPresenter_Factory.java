/*
 * Builds WholeSaleOrdersPresenter instances from two providers, one for the model and one for the
 * view; each get() creates a new presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleOrdersContract;
import javax.inject.Provider;

public final class WholeSaleOrdersPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private WholeSaleOrdersPresenter_Factory(Provider modelProvider, Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * The raw providers' values are cast to the contract types, so a provider of the wrong type
   * fails here with a ClassCastException.
   */
  @Override
  public WholeSaleOrdersPresenter get() {
    return newInstance(
        (WholeSaleOrdersContract.Model) modelProvider.get(),
        (WholeSaleOrdersContract.View) rootViewProvider.get());
  }

  public static WholeSaleOrdersPresenter_Factory create(
      Provider modelProvider, Provider rootViewProvider) {
    return new WholeSaleOrdersPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static WholeSaleOrdersPresenter newInstance(
      WholeSaleOrdersContract.Model model, WholeSaleOrdersContract.View rootView) {
    return new WholeSaleOrdersPresenter(model, rootView);
  }
}
