/*
 * Builds WholeSaleReturnPresenter instances from a model provider and a view provider; each get()
 * creates a new presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleReturnContract;
import javax.inject.Provider;

public final class WholeSaleReturnPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private WholeSaleReturnPresenter_Factory(Provider modelProvider, Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Casts each raw provider's value to the contract type, so a provider of the wrong type fails
   * here with a ClassCastException.
   */
  @Override
  public WholeSaleReturnPresenter get() {
    return newInstance(
        (WholeSaleReturnContract.Model) modelProvider.get(),
        (WholeSaleReturnContract.View) rootViewProvider.get());
  }

  public static WholeSaleReturnPresenter_Factory create(
      Provider modelProvider, Provider rootViewProvider) {
    return new WholeSaleReturnPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static WholeSaleReturnPresenter newInstance(
      WholeSaleReturnContract.Model model, WholeSaleReturnContract.View rootView) {
    return new WholeSaleReturnPresenter(model, rootView);
  }
}
