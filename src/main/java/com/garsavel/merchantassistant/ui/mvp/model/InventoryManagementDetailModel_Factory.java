package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

/**
 * Builds the model with its no-argument constructor and then injects mApi. Each get() returns a
 * new instance.
 */
public final class InventoryManagementDetailModel_Factory implements provider.Provider2<InventoryManagementDetailModel> {
  private final provider.Provider2<Api> mApiProvider;

  private InventoryManagementDetailModel_Factory(provider.Provider2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public InventoryManagementDetailModel get() {
    // No Api is set at this point. The model cannot serve requests until the next line runs.
    InventoryManagementDetailModel instance = newInstance();
    InventoryManagementDetailModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static InventoryManagementDetailModel_Factory create(provider.Provider2<Api> mApiProvider) {
    return new InventoryManagementDetailModel_Factory(mApiProvider);
  }

  public static InventoryManagementDetailModel newInstance() {
    return new InventoryManagementDetailModel();
  }
}
