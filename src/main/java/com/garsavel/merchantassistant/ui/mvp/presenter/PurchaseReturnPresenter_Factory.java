/*
 * Supplies PurchaseReturnPresenter instances for dependency injection. The factory wraps a model
 * provider and a view provider, is built only through create(), and on each get() passes a fresh
 * model and view to newInstance, which calls the presenter's constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnContract;

import javax.inject.Provider;

public final class PurchaseReturnPresenter_Factory implements Provider<PurchaseReturnPresenter> {
  private final Provider<PurchaseReturnContract.Model> modelProvider;

  private final Provider<PurchaseReturnContract.View> rootViewProvider;

  private PurchaseReturnPresenter_Factory(
      Provider<PurchaseReturnContract.Model> modelProvider,
      Provider<PurchaseReturnContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PurchaseReturnPresenter get() {
    // Each call builds a new presenter; nothing is cached.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static PurchaseReturnPresenter_Factory create(
      Provider<PurchaseReturnContract.Model> modelProvider,
      Provider<PurchaseReturnContract.View> rootViewProvider) {
    return new PurchaseReturnPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Builds a presenter from a ready model and view without providers.
   */
  public static PurchaseReturnPresenter newInstance(PurchaseReturnContract.Model model,
      PurchaseReturnContract.View rootView) {
    return new PurchaseReturnPresenter(model, rootView);
  }
}
