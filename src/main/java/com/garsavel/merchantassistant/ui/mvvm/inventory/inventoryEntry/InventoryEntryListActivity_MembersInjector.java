/*
 * Fills the injected fields of an InventoryEntryListActivity through Dagger. create stores two
 * providers. injectMembers takes one instance from each: it writes the InventoryEntryListPresenter
 * through BaseDaggerActivity_MembersInjector and puts the MainPresenter straight into the
 * activity's mMainPresenter field.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.inventoryEntry;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.ui.mvp.presenter.MainPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InventoryEntryListActivity_MembersInjector implements MembersInjector<InventoryEntryListActivity> {
  private final Provider<InventoryEntryListPresenter> mPresenterProvider;

  private final Provider<MainPresenter> mMainPresenterProvider;

  private InventoryEntryListActivity_MembersInjector(
      Provider<InventoryEntryListPresenter> mPresenterProvider,
      Provider<MainPresenter> mMainPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mMainPresenterProvider = mMainPresenterProvider;
  }

  public static MembersInjector<InventoryEntryListActivity> create(
      Provider<InventoryEntryListPresenter> mPresenterProvider,
      Provider<MainPresenter> mMainPresenterProvider) {
    return new InventoryEntryListActivity_MembersInjector(mPresenterProvider, mMainPresenterProvider);
  }

  @Override
  public void injectMembers(InventoryEntryListActivity instance) {
    // The presenter is written first, then mMainPresenter. Each call asks both providers again, so
    // whether instances are shared depends on how those providers are scoped.
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMMainPresenter(instance, mMainPresenterProvider.get());
  }

  public static void injectMMainPresenter(InventoryEntryListActivity instance,
      MainPresenter mMainPresenter) {
    instance.mMainPresenter = mMainPresenter;
  }
}
