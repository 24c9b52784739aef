/*
 * Supplies PurchaseReturnDetailPresenter instances for dependency injection. The factory holds a
 * model provider and a view provider, and create() is the only way to build it because its
 * constructor is private. Each get() pulls a model and a view from those providers and passes them
 * to newInstance, which calls the presenter's constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.PurchaseReturnDetailContract;

import javax.inject.Provider;

public final class PurchaseReturnDetailPresenter_Factory implements Provider<PurchaseReturnDetailPresenter> {
  private final Provider<PurchaseReturnDetailContract.Model> modelProvider;

  private final Provider<PurchaseReturnDetailContract.View> rootViewProvider;

  private PurchaseReturnDetailPresenter_Factory(
      Provider<PurchaseReturnDetailContract.Model> modelProvider,
      Provider<PurchaseReturnDetailContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PurchaseReturnDetailPresenter get() {
    // Nothing is cached here, so each call builds a new presenter from whatever the providers
    // return.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static PurchaseReturnDetailPresenter_Factory create(
      Provider<PurchaseReturnDetailContract.Model> modelProvider,
      Provider<PurchaseReturnDetailContract.View> rootViewProvider) {
    return new PurchaseReturnDetailPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Lets a presenter be built from a ready model and view without going through providers.
   */
  public static PurchaseReturnDetailPresenter newInstance(PurchaseReturnDetailContract.Model model,
      PurchaseReturnDetailContract.View rootView) {
    return new PurchaseReturnDetailPresenter(model, rootView);
  }
}
