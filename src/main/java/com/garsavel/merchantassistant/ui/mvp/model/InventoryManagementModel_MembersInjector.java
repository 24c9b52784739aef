/*
 * Sets the Api field of an existing InventoryManagementModel. injectMembers takes one value from
 * the provider and passes it to the static setter, which the factory also calls directly. The
 * setter writes a package-private field, so this class has to stay in the model's package.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class InventoryManagementModel_MembersInjector implements dagger.MembersInjector<InventoryManagementModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private InventoryManagementModel_MembersInjector(javax.inject.Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector<InventoryManagementModel> create(javax.inject.Provider<Api> mApiProvider) {
      return new InventoryManagementModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(InventoryManagementModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Overwrites whatever Api the instance held before.
   */
  public static void injectMApi(InventoryManagementModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
