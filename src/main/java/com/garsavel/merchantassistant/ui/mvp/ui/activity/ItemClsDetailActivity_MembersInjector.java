/*
 * Fills an ItemClsDetailActivity's dependencies from two Dagger providers. injectMembers first
 * sets the presenter through the base activity's injector, then writes the DBManager straight into
 * the activity's package-visible mDBManager field. Each injection calls get() on both providers,
 * so the providers decide whether instances are shared. Instances come only from the static create
 * factory, because the constructor is private.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.presenter.ItemClsDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ItemClsDetailActivity_MembersInjector implements MembersInjector<ItemClsDetailActivity> {
  private final Provider<ItemClsDetailPresenter> mPresenterProvider;

  private final Provider<DBManager> mDBManagerProvider;

  private ItemClsDetailActivity_MembersInjector(Provider<ItemClsDetailPresenter> mPresenterProvider,
      Provider<DBManager> mDBManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MembersInjector<ItemClsDetailActivity> create(
      Provider<ItemClsDetailPresenter> mPresenterProvider, Provider<DBManager> mDBManagerProvider) {
    return new ItemClsDetailActivity_MembersInjector(mPresenterProvider, mDBManagerProvider);
  }

  @Override
  public void injectMembers(ItemClsDetailActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMDBManager(instance, mDBManagerProvider.get());
  }

  /**
   * Static so that code outside this class can set the field directly. It needs the same package
   * because mDBManager has no access modifier.
   */
  public static void injectMDBManager(ItemClsDetailActivity instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }
}
