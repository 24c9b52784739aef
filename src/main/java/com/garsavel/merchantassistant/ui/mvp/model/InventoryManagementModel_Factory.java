/*
 * Supplies InventoryManagementModel instances for injection. get() creates the model with its
 * no-argument constructor and then sets mApi through the members injector, taking a fresh value
 * from the provider on each call. Each call returns a new, fully injected model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class InventoryManagementModel_Factory implements javax.inject.Provider<InventoryManagementModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private InventoryManagementModel_Factory(javax.inject.Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public InventoryManagementModel get() {
    InventoryManagementModel instance = newInstance();
    // This step is required because the model's constructor leaves mApi unset.
    InventoryManagementModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static InventoryManagementModel_Factory create(javax.inject.Provider<Api> mApiProvider) {
    return new InventoryManagementModel_Factory(mApiProvider);
  }

  public static InventoryManagementModel newInstance() {
    return new InventoryManagementModel();
  }
}
