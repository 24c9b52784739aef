package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.WholeSaleSalesContract;

import di.Provider2;

/**
 * Provider that builds a new presenter on each get(), taking the model and the view from their
 * providers at that moment.
 */
public final class WholeSaleSalesPresenter_Factory implements Provider2<WholeSaleSalesPresenter> {
  private final Provider2<WholeSaleSalesContract.Model> modelProvider;

  private final Provider2<WholeSaleSalesContract.View> rootViewProvider;

  /**
   * Private; instances come only from create().
   */
  private WholeSaleSalesPresenter_Factory(
      Provider2<WholeSaleSalesContract.Model> modelProvider,
      Provider2<WholeSaleSalesContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public WholeSaleSalesPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static WholeSaleSalesPresenter_Factory create(
      Provider2<WholeSaleSalesContract.Model> modelProvider,
      Provider2<WholeSaleSalesContract.View> rootViewProvider) {
    return new WholeSaleSalesPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Builds a presenter directly from a model and a view, without providers.
   */
  public static WholeSaleSalesPresenter newInstance(
      WholeSaleSalesContract.Model model, WholeSaleSalesContract.View rootView) {
    return new WholeSaleSalesPresenter(model, rootView);
  }
}
