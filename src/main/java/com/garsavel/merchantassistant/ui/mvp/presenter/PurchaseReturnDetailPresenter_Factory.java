package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnDetailContract;

import di.Provider2;

/**
 * Supplies a new PurchaseReturnDetailPresenter on every get(), and no instance is kept here.
 */
public final class PurchaseReturnDetailPresenter_Factory implements Provider2<PurchaseReturnDetailPresenter> {
  private final Provider2<PurchaseReturnDetailContract.Model> modelProvider;

  private final Provider2<PurchaseReturnDetailContract.View> rootViewProvider;

  private PurchaseReturnDetailPresenter_Factory(
      Provider2<PurchaseReturnDetailContract.Model> modelProvider,
      Provider2<PurchaseReturnDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PurchaseReturnDetailPresenter get() {
    // Both providers are asked on each call, so the model and view are whatever they return at
    // that moment.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static PurchaseReturnDetailPresenter_Factory create(
      Provider2<PurchaseReturnDetailContract.Model> modelProvider,
      Provider2<PurchaseReturnDetailContract.View> rootViewProvider) {
    return new PurchaseReturnDetailPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static PurchaseReturnDetailPresenter newInstance(PurchaseReturnDetailContract.Model model,
      PurchaseReturnDetailContract.View rootView) {
    return new PurchaseReturnDetailPresenter(model, rootView);
  }
}
