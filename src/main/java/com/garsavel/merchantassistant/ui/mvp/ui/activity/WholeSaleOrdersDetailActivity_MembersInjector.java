package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleOrdersDetailPresenter;

/**
 * Sets the presenter through the base-activity injector and the DBManager directly. Both providers
 * are asked again on every injectMembers call.
 */
public final class WholeSaleOrdersDetailActivity_MembersInjector implements bg.a_2 {
  private final lg.d_2 mPresenterProvider;

  private final lg.d_2 dbManagerProvider;

  /**
   * Private, so instances come only from create.
   */
  private WholeSaleOrdersDetailActivity_MembersInjector(
      lg.d_2 mPresenterProvider,
      lg.d_2 dbManagerProvider) {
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

  public static bg.a_2 create(
      lg.d_2 mPresenterProvider,
      lg.d_2 dbManagerProvider) {
    return new WholeSaleOrdersDetailActivity_MembersInjector(mPresenterProvider, dbManagerProvider);
  }

  /**
   * The field is assigned directly, so dbManager must stay non-private.
   */
  public static void injectDbManager(WholeSaleOrdersDetailActivity instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
