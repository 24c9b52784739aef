/*
 * Provider that builds a new ItemClsShowModel on each get(). It then sets the model's DBManager
 * from the wrapped provider through ItemClsShowModel_MembersInjector, because the model's
 * constructor takes no arguments.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;

import javax.inject.Provider;

public final class ItemClsShowModel_Factory implements Provider {
  private final Provider mDBManagerProvider;

  private ItemClsShowModel_Factory(Provider mDBManagerProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static ItemClsShowModel_Factory create(Provider mDBManagerProvider) {
    return new ItemClsShowModel_Factory(mDBManagerProvider);
  }

  public static ItemClsShowModel newInstance() {
    return new ItemClsShowModel();
  }

  @Override
  public ItemClsShowModel get() {
    ItemClsShowModel instance = newInstance();
    // The provider's result is cast to DBManager; any other type there would throw
    // ClassCastException at this point.
    ItemClsShowModel_MembersInjector.injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
    return instance;
  }
}
