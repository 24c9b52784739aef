/*
 * Injects the detail activity's dependencies from two Dagger providers, one for its presenter and
 * one for its database manager. create is the only way to obtain an instance, since the
 * constructor is private. injectMembers calls get on each provider during every injection: it sets
 * the presenter through the base activity's injector and assigns dbManager directly through the
 * static helper, which can also be called on its own.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseReturnDetailPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PurchaseReturnDetailActivity_MembersInjector implements MembersInjector<PurchaseReturnDetailActivity> {
  private final Provider<PurchaseReturnDetailPresenter> mPresenterProvider;

  private final Provider<DBManager> dbManagerProvider;

  private PurchaseReturnDetailActivity_MembersInjector(
      Provider<PurchaseReturnDetailPresenter> mPresenterProvider,
      Provider<DBManager> dbManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static MembersInjector<PurchaseReturnDetailActivity> create(
      Provider<PurchaseReturnDetailPresenter> mPresenterProvider,
      Provider<DBManager> dbManagerProvider) {
    return new PurchaseReturnDetailActivity_MembersInjector(mPresenterProvider, dbManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseReturnDetailActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbManager(instance, dbManagerProvider.get());
  }

  public static void injectDbManager(PurchaseReturnDetailActivity instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
