/*
 * javax.inject Provider that builds a new WholeSaleSalesPresenter on each get call, taking a model
 * and a view from the two providers it holds. The constructor is private, so factories are made
 * through the static create method. newInstance builds a presenter directly from arguments that
 * are already resolved.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleSalesContract;

import javax.inject.Provider;

public final class WholeSaleSalesPresenter_Factory implements Provider<WholeSaleSalesPresenter> {
  private final Provider<WholeSaleSalesContract.Model> modelProvider;

  private final Provider<WholeSaleSalesContract.View> rootViewProvider;

  private WholeSaleSalesPresenter_Factory(
      Provider<WholeSaleSalesContract.Model> modelProvider,
      Provider<WholeSaleSalesContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public WholeSaleSalesPresenter get() {
    // Both providers are queried on every call, model first, so each presenter gets whatever those
    // providers return at that moment.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static WholeSaleSalesPresenter_Factory create(
      Provider<WholeSaleSalesContract.Model> modelProvider,
      Provider<WholeSaleSalesContract.View> rootViewProvider) {
    return new WholeSaleSalesPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static WholeSaleSalesPresenter newInstance(
      WholeSaleSalesContract.Model model, WholeSaleSalesContract.View rootView) {
    return new WholeSaleSalesPresenter(model, rootView);
  }
}
