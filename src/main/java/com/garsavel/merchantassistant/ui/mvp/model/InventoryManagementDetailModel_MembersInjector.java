package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

/**
 * Sets mApi on an existing model. The provider is asked for a new Api on each injectMembers call.
 */
public final class InventoryManagementDetailModel_MembersInjector implements injector.MembersInjector<InventoryManagementDetailModel> {
  private final provider.Provider2<Api> mApiProvider;

  private InventoryManagementDetailModel_MembersInjector(provider.Provider2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static injector.MembersInjector<InventoryManagementDetailModel> create(provider.Provider2<Api> mApiProvider) {
      return new InventoryManagementDetailModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(InventoryManagementDetailModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Writes the package-private field directly, replacing any earlier Api.
   */
  public static void injectMApi(InventoryManagementDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
