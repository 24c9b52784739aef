/*
 * Fills the presenter's package-visible mApi field. injectMembers pulls an Api from the provider,
 * and injectMApi writes a given Api directly; the presenter factory calls injectMApi after
 * construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InventoryEntryDetailPresenter_MembersInjector
    implements MembersInjector<InventoryEntryDetailPresenter> {
  private final Provider<Api> mApiProvider;

  private InventoryEntryDetailPresenter_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<InventoryEntryDetailPresenter> create(
      Provider<Api> mApiProvider) {
    return new InventoryEntryDetailPresenter_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(InventoryEntryDetailPresenter instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Overwrites any earlier value, and a null Api is stored as is.
   */
  public static void injectMApi(InventoryEntryDetailPresenter instance, Api mApi) {
    instance.mApi = mApi;
  }
}
