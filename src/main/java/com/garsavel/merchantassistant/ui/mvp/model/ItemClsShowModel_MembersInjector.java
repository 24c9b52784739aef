/*
 * Field injector that writes a DBManager from its provider into ItemClsShowModel.mDBManager.
 * getItemClsLevel reads that field without a null check, so this injection must run before the
 * model is used.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItemClsShowModel_MembersInjector implements MembersInjector {
  private final Provider mDBManagerProvider;

  private ItemClsShowModel_MembersInjector(Provider mDBManagerProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MembersInjector create(Provider mDBManagerProvider) {
    return new ItemClsShowModel_MembersInjector(mDBManagerProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped overload casts and then delegates; an instance of another type throws
    // ClassCastException.
    injectMembers((ItemClsShowModel) instance);
  }

  public void injectMembers(ItemClsShowModel instance) {
    // Each injection asks the provider again instead of reusing an earlier DBManager.
    injectMDBManager(instance, (DBManager) mDBManagerProvider.get());
  }

  public static void injectMDBManager(ItemClsShowModel instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }
}
