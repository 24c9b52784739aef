package com.garsavel.merchantassistant.ui.mvvm.chart.model;

import com.garsavel.merchantassistant.db.DBManager;

import lg.d_2;

public final class ChartSearchModel_MembersInjector implements bg.a_2<ChartSearchModel> {
  private final d_2<DBManager> mDBManagerProvider;

  private ChartSearchModel_MembersInjector(d_2<DBManager> mDBManagerProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
  }

  @Override
  public void injectMembers(ChartSearchModel instance) {
    injectMDBManager(instance, mDBManagerProvider.get());
  }

  public static bg.a_2<ChartSearchModel> create(
      d_2<DBManager> mDBManagerProvider) {
    return new ChartSearchModel_MembersInjector(mDBManagerProvider);
  }

  /**
   * A plain field write with no null check. Both this injector and ChartSearchModel_Factory set
   * the field through this method.
   */
  public static void injectMDBManager(ChartSearchModel instance, DBManager mDBManager) {
    instance.mDBManager = mDBManager;
  }
}
