/*
 * Fills a WholeSaleReturnDetailActivity's injected fields from two providers that create fixes at
 * construction. injectMembers sets the presenter through BaseDaggerActivity_MembersInjector,
 * because that field belongs to the base activity, and then sets dbManager directly.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.presenter.WholeSaleReturnDetailPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WholeSaleReturnDetailActivity_MembersInjector implements MembersInjector<WholeSaleReturnDetailActivity> {
  private final Provider<WholeSaleReturnDetailPresenter> mPresenterProvider;

  private final Provider<DBManager> dbManagerProvider;

  private WholeSaleReturnDetailActivity_MembersInjector(
      Provider<WholeSaleReturnDetailPresenter> mPresenterProvider,
      Provider<DBManager> dbManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  @Override
  public void injectMembers(WholeSaleReturnDetailActivity instance) {
    // Each injection calls get() on both providers; whether this yields new objects depends on
    // each provider's binding scope.
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectDbManager(instance, dbManagerProvider.get());
  }

  public static MembersInjector<WholeSaleReturnDetailActivity> create(
      Provider<WholeSaleReturnDetailPresenter> mPresenterProvider,
      Provider<DBManager> dbManagerProvider) {
    return new WholeSaleReturnDetailActivity_MembersInjector(mPresenterProvider, dbManagerProvider);
  }

  public static void injectDbManager(WholeSaleReturnDetailActivity instance, DBManager dbManager) {
    // Assigns the field directly, so dbManager must stay visible to this package.
    instance.dbManager = dbManager;
  }
}
