package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.net.Api;

import injector.MembersInjector2;
import provider.Provider2;

/**
 * Sets the presenter's mApi field. It serves as a MembersInjector and, through injectMApi, as a
 * helper for the presenter factory.
 */
public final class InventoryEntryDetailPresenter_MembersInjector
    implements MembersInjector2<InventoryEntryDetailPresenter> {
  private final Provider2<Api> mApiProvider;

  private InventoryEntryDetailPresenter_MembersInjector(Provider2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector2<InventoryEntryDetailPresenter> create(
      Provider2<Api> mApiProvider) {
    return new InventoryEntryDetailPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(InventoryEntryDetailPresenter instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Writes the package-visible field directly, so the presenter and this class must stay in the
   * same package.
   */
  public static void injectMApi(InventoryEntryDetailPresenter instance, Api mApi) {
    instance.mApi = mApi;
  }
}
