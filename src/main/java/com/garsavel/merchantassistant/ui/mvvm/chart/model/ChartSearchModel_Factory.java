/*
 * Supplies ChartSearchModel instances. get builds one with the no-argument constructor through
 * newInstance, then assigns its mDBManager from the DBManager provider using
 * ChartSearchModel_MembersInjector.injectMDBManager.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model;

import com.garsavel.merchantassistant.db.DBManager;

import javax.inject.Provider;

public final class ChartSearchModel_Factory implements Provider<ChartSearchModel> {
  private final Provider<DBManager> mDBManagerProvider;

  private ChartSearchModel_Factory(Provider<DBManager> mDBManagerProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
  }

  @Override
  public ChartSearchModel get() {
    // The model receives its DBManager only after construction, from a provider that is asked once
    // per get call.
    ChartSearchModel instance = newInstance();
    ChartSearchModel_MembersInjector.injectMDBManager(instance, mDBManagerProvider.get());
    return instance;
  }

  public static ChartSearchModel_Factory create(Provider<DBManager> mDBManagerProvider) {
    return new ChartSearchModel_Factory(mDBManagerProvider);
  }

  public static ChartSearchModel newInstance() {
    return new ChartSearchModel();
  }
}
