package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

/**
 * Builds the model with its no-argument constructor and then injects mApi. Each get() returns a
 * new instance.
 */
public final class InventoryManagementModel_Factory implements provider.Provider2<InventoryManagementModel> {
  private final provider.Provider2<Api> mApiProvider;

  private InventoryManagementModel_Factory(provider.Provider2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public InventoryManagementModel get() {
    // mApi is still null here. It is assigned on the next line.
    InventoryManagementModel instance = newInstance();
    InventoryManagementModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static InventoryManagementModel_Factory create(provider.Provider2<Api> mApiProvider) {
    return new InventoryManagementModel_Factory(mApiProvider);
  }

  public static InventoryManagementModel newInstance() {
    return new InventoryManagementModel();
  }
}
