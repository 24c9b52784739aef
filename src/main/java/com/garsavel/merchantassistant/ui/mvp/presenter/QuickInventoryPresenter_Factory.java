/*
 * Supplies QuickInventoryPresenter instances from a model provider and a view provider, building a
 * new presenter on every get() with no caching.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.ui.mvp.contract.QuickInventoryContract;

import javax.inject.Provider;

public final class QuickInventoryPresenter_Factory implements Provider<QuickInventoryPresenter> {
  private final Provider<QuickInventoryContract.Model> modelProvider;

  private final Provider<QuickInventoryContract.View> rootViewProvider;

  private QuickInventoryPresenter_Factory(Provider<QuickInventoryContract.Model> modelProvider,
      Provider<QuickInventoryContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public QuickInventoryPresenter get() {
    // Both providers are queried again on each call, so the model and view passed in are whatever
    // they return at that moment.
    return newInstance(modelProvider.get(), rootViewProvider.get());
  }

  public static QuickInventoryPresenter_Factory create(
      Provider<QuickInventoryContract.Model> modelProvider,
      Provider<QuickInventoryContract.View> rootViewProvider) {
    return new QuickInventoryPresenter_Factory(modelProvider, rootViewProvider);
  }

  /**
   * Builds a presenter directly from ready instances, bypassing the providers.
   */
  public static QuickInventoryPresenter newInstance(QuickInventoryContract.Model model,
      QuickInventoryContract.View rootView) {
    return new QuickInventoryPresenter(model, rootView);
  }
}
