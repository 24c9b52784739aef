package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.presenter.PurchaseReturnDetailPresenter;

import bg.a_2;
import lg.d_2;

/**
 * Sets the presenter through the base activity injector, then the DBManager field. Each
 * injectMembers call asks both providers again.
 */
public final class PurchaseReturnDetailActivity_MembersInjector implements a_2<PurchaseReturnDetailActivity> {
  private final d_2<PurchaseReturnDetailPresenter> mPresenterProvider;

  private final d_2<DBManager> dbManagerProvider;

  private PurchaseReturnDetailActivity_MembersInjector(
      d_2<PurchaseReturnDetailPresenter> mPresenterProvider,
      d_2<DBManager> dbManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public static a_2<PurchaseReturnDetailActivity> create(
      d_2<PurchaseReturnDetailPresenter> mPresenterProvider,
      d_2<DBManager> dbManagerProvider) {
    return new PurchaseReturnDetailActivity_MembersInjector(mPresenterProvider, dbManagerProvider);
  }

  @Override
  public void injectMembers(PurchaseReturnDetailActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbManager(instance, dbManagerProvider.get());
  }

  /**
   * Writes the field directly, so dbManager must stay visible to this package.
   */
  public static void injectDbManager(PurchaseReturnDetailActivity instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
