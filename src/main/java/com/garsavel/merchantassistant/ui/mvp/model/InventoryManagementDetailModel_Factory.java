/*
 * Supplies InventoryManagementDetailModel instances for injection. get() creates the model through
 * its no-argument constructor and then sets the Api field through the members injector, taking a
 * fresh value from the provider each time. Each call therefore returns a new, fully injected
 * model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class InventoryManagementDetailModel_Factory implements javax.inject.Provider<InventoryManagementDetailModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private InventoryManagementDetailModel_Factory(javax.inject.Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public InventoryManagementDetailModel get() {
    InventoryManagementDetailModel instance = newInstance();
    // Injection must follow construction, since the model's constructor takes nothing and leaves
    // mApi null.
    InventoryManagementDetailModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static InventoryManagementDetailModel_Factory create(javax.inject.Provider<Api> mApiProvider) {
    return new InventoryManagementDetailModel_Factory(mApiProvider);
  }

  public static InventoryManagementDetailModel newInstance() {
    return new InventoryManagementDetailModel();
  }
}
