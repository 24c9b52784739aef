/*
 * Dagger members injector for WholeSaleOrdersDetailActivity, obtainable only through create
 * because the constructor is private. Each injectMembers call asks both providers for a value. The
 * presenter is cast and set through BaseDaggerActivity_MembersInjector, while the DBManager is
 * written straight to the dbManager field, which therefore has to be reachable from this package.
 * The Object overload only casts and delegates.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleOrdersDetailPresenter;

public final class WholeSaleOrdersDetailActivity_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mPresenterProvider;

  private final javax.inject.Provider dbManagerProvider;

  private WholeSaleOrdersDetailActivity_MembersInjector(
      javax.inject.Provider mPresenterProvider,
      javax.inject.Provider dbManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((WholeSaleOrdersDetailActivity) instance);
  }

  public void injectMembers(WholeSaleOrdersDetailActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance,
        (WholeSaleOrdersDetailPresenter) mPresenterProvider.get());
    injectDbManager(instance, (DBManager) dbManagerProvider.get());
  }

  public static dagger.MembersInjector create(
      javax.inject.Provider mPresenterProvider,
      javax.inject.Provider dbManagerProvider) {
    return new WholeSaleOrdersDetailActivity_MembersInjector(mPresenterProvider, dbManagerProvider);
  }

  public static void injectDbManager(WholeSaleOrdersDetailActivity instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
