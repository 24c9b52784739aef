/*
 * Builds WholeSalePaymentPresenter instances from a model provider and a view provider; each get()
 * creates a new presenter.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSalePaymentContract;
import javax.inject.Provider;

public final class WholeSalePaymentPresenter_Factory implements Provider {
  private final Provider modelProvider;

  private final Provider rootViewProvider;

  private WholeSalePaymentPresenter_Factory(
      Provider modelProvider, Provider rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Casts each raw provider's value to the contract type, so a provider of the wrong type fails
   * here with a ClassCastException.
   */
  @Override
  public WholeSalePaymentPresenter get() {
    return newInstance(
        (WholeSalePaymentContract.Model) modelProvider.get(),
        (WholeSalePaymentContract.View) rootViewProvider.get());
  }

  public static WholeSalePaymentPresenter_Factory create(
      Provider modelProvider, Provider rootViewProvider) {
    return new WholeSalePaymentPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static WholeSalePaymentPresenter newInstance(
      WholeSalePaymentContract.Model model, WholeSalePaymentContract.View rootView) {
    return new WholeSalePaymentPresenter(model, rootView);
  }
}
