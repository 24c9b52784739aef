package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleReturnDetailPresenter;
import bg.a_2;
import lg.d_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WholeSaleReturnDetailActivity_MembersInjector implements a_2<WholeSaleReturnDetailActivity> {
  private final d_2<WholeSaleReturnDetailPresenter> mPresenterProvider;

  private final d_2<DBManager> dbManagerProvider;

  private WholeSaleReturnDetailActivity_MembersInjector(
      d_2<WholeSaleReturnDetailPresenter> mPresenterProvider,
      d_2<DBManager> dbManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public void injectMembers(WholeSaleReturnDetailActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbManager(instance, dbManagerProvider.get());
  }

  public static a_2<WholeSaleReturnDetailActivity> create(
      d_2<WholeSaleReturnDetailPresenter> mPresenterProvider,
      d_2<DBManager> dbManagerProvider) {
    return new WholeSaleReturnDetailActivity_MembersInjector(mPresenterProvider, dbManagerProvider);
  }

  // Writes the field directly, so dbManager must stay non-private.
  public static void injectDbManager(WholeSaleReturnDetailActivity instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
