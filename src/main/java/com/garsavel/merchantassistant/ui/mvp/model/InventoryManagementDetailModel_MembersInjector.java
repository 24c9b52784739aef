/*
 * Sets the Api field of an existing InventoryManagementDetailModel. injectMembers takes one value
 * from the provider and passes it to the static setter. The factory also calls that setter
 * directly, and it writes a package-private field, so this class has to stay in the model's
 * package.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class InventoryManagementDetailModel_MembersInjector implements dagger.MembersInjector<InventoryManagementDetailModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private InventoryManagementDetailModel_MembersInjector(javax.inject.Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector<InventoryManagementDetailModel> create(javax.inject.Provider<Api> mApiProvider) {
      return new InventoryManagementDetailModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(InventoryManagementDetailModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Overwrites whatever Api the instance held before.
   */
  public static void injectMApi(InventoryManagementDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
