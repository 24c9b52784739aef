package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnContract;

import di.Provider2;

/**
 * Creates a fresh PurchaseReturnPresenter on each get(), taking the model and view from the
 * providers every time.
 */
public final class PurchaseReturnPresenter_Factory implements Provider2<PurchaseReturnPresenter> {
  private final Provider2<PurchaseReturnContract.Model> modelProvider;

  private final Provider2<PurchaseReturnContract.View> rootViewProvider;

  private PurchaseReturnPresenter_Factory(
      Provider2<PurchaseReturnContract.Model> modelProvider,
      Provider2<PurchaseReturnContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PurchaseReturnPresenter get() {
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * The only way to build this factory, because the constructor is private.
   */
  public static PurchaseReturnPresenter_Factory create(
      Provider2<PurchaseReturnContract.Model> modelProvider,
      Provider2<PurchaseReturnContract.View> rootViewProvider) {
    return new PurchaseReturnPresenter_Factory(modelProvider, rootViewProvider);
  }

  public static PurchaseReturnPresenter newInstance(PurchaseReturnContract.Model model,
      PurchaseReturnContract.View rootView) {
    return new PurchaseReturnPresenter(model, rootView);
  }
}
