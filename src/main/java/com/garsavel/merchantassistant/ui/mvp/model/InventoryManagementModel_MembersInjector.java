package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

/**
 * Sets mApi on an existing list model. It fetches from the provider once per injectMembers call.
 */
public final class InventoryManagementModel_MembersInjector implements injector.MembersInjector<InventoryManagementModel> {
  private final provider.Provider2<Api> mApiProvider;

  private InventoryManagementModel_MembersInjector(provider.Provider2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static injector.MembersInjector<InventoryManagementModel> create(provider.Provider2<Api> mApiProvider) {
      return new InventoryManagementModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(InventoryManagementModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(InventoryManagementModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
