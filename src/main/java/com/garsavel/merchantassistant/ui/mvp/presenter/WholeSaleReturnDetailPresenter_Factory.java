/*
 * Builds WholeSaleReturnDetailPresenter instances from a model provider and a view provider; each
 * get() creates a new presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnDetailContract;
import javax.inject.Provider;

public final class WholeSaleReturnDetailPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private WholeSaleReturnDetailPresenter_Factory(
      Provider modelProvider, Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Casts each raw provider's value to the contract type, so a provider of the wrong type fails
   * here with a ClassCastException.
   */
  @Override
  public WholeSaleReturnDetailPresenter get() {
    return newInstance(
        (WholeSaleReturnDetailContract.Model) modelProvider.get(),
        (WholeSaleReturnDetailContract.View) rootViewProvider.get());
  }

  public static WholeSaleReturnDetailPresenter_Factory create(
      Provider modelProvider, Provider rootViewProvider) {
    return new WholeSaleReturnDetailPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static WholeSaleReturnDetailPresenter newInstance(
      WholeSaleReturnDetailContract.Model model, WholeSaleReturnDetailContract.View rootView) {
    return new WholeSaleReturnDetailPresenter(model, rootView);
  }
}
