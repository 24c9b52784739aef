/*
 * Fills a BranchListActivity's injected fields from two providers. The presenter is set through
 * the base activity's injector, and the DBManager is written straight into the activity's
 * package-visible dbManager field. create wraps both providers, and each injectMembers call asks
 * each provider for a fresh value, so whether instances are shared is up to the providers.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseDaggerActivity_MembersInjector;
import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.ui.mvp.presenter.BranchListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BranchListActivity_MembersInjector implements MembersInjector {
  private final Provider mPresenterProvider;

  private final Provider dbManagerProvider;

  private BranchListActivity_MembersInjector(Provider mPresenterProvider,
      Provider dbManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.dbManagerProvider = dbManagerProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((BranchListActivity) instance);
  }

  public void injectMembers(BranchListActivity instance) {
    BaseDaggerActivity_MembersInjector.injectMPresenter(instance, (BranchListPresenter) mPresenterProvider.get());
    injectDbManager(instance, (DBManager) dbManagerProvider.get());
  }

  public static MembersInjector create(
      Provider mPresenterProvider, Provider dbManagerProvider) {
    return new BranchListActivity_MembersInjector(mPresenterProvider, dbManagerProvider);
  }

  public static void injectDbManager(BranchListActivity instance, DBManager dbManager) {
    instance.dbManager = dbManager;
  }
}
