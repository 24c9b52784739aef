package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.net.Api;

import provider.Provider2;

/**
 * Provider for the presenter. Every get() constructs a new presenter and then injects mApi into
 * it.
 */
public final class InventoryEntryDetailPresenter_Factory
    implements Provider2<InventoryEntryDetailPresenter> {
  private final Provider2<InventoryEntryDetailContract.Model> modelProvider;

  private final Provider2<InventoryEntryDetailContract.View> rootViewProvider;

  private final Provider2<Api> mApiProvider;

  private InventoryEntryDetailPresenter_Factory(
      Provider2<InventoryEntryDetailContract.Model> modelProvider,
      Provider2<InventoryEntryDetailContract.View> rootViewProvider,
      Provider2<Api> mApiProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public InventoryEntryDetailPresenter get() {
    InventoryEntryDetailPresenter instance =
        newInstance(modelProvider.get(), rootViewProvider.get());
    // mApi is not a constructor parameter, so it can only be set after construction. A presenter
    // made by newInstance alone keeps a null mApi.
    InventoryEntryDetailPresenter_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static InventoryEntryDetailPresenter_Factory create(
      Provider2<InventoryEntryDetailContract.Model> modelProvider,
      Provider2<InventoryEntryDetailContract.View> rootViewProvider,
      Provider2<Api> mApiProvider) {
    return new InventoryEntryDetailPresenter_Factory(modelProvider, rootViewProvider, mApiProvider);
  }

  public static InventoryEntryDetailPresenter newInstance(
      InventoryEntryDetailContract.Model model, InventoryEntryDetailContract.View rootView) {
    return new InventoryEntryDetailPresenter(model, rootView);
  }
}
