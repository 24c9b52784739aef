/*
 * Builds InventoryEntryDetailPresenter instances. get() constructs one from the current Model and
 * View providers, then sets its mApi field through the members injector, so each call returns a
 * new presenter with all its dependencies set.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class InventoryEntryDetailPresenter_Factory
    implements Provider<InventoryEntryDetailPresenter> {
  private final Provider<InventoryEntryDetailContract.Model> modelProvider;

  private final Provider<InventoryEntryDetailContract.View> rootViewProvider;

  /**
   * Used only for field injection after construction.
   */
  private final Provider<Api> mApiProvider;

  private InventoryEntryDetailPresenter_Factory(
      Provider<InventoryEntryDetailContract.Model> modelProvider,
      Provider<InventoryEntryDetailContract.View> rootViewProvider,
      Provider<Api> mApiProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApiProvider = mApiProvider;
  }

  /**
   * Construction must come before injection because mApi is a field, not a constructor parameter.
   * A presenter made with newInstance alone still has a null mApi.
   */
  @Override
  public InventoryEntryDetailPresenter get() {
    InventoryEntryDetailPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    InventoryEntryDetailPresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static InventoryEntryDetailPresenter_Factory create(
      Provider<InventoryEntryDetailContract.Model> modelProvider,
      Provider<InventoryEntryDetailContract.View> rootViewProvider,
      Provider<Api> mApiProvider) {
    return new InventoryEntryDetailPresenter_Factory(modelProvider, rootViewProvider, mApiProvider);
  }

  public static InventoryEntryDetailPresenter newInstance(
      InventoryEntryDetailContract.Model model, InventoryEntryDetailContract.View rootView) {
    return new InventoryEntryDetailPresenter(model, rootView);
  }
}
