/*
 * Assigns a DBManager into the mDBManager field of a ChartSearchModel that already exists.
 * injectMembers asks the held provider each time it runs. The static injectMDBManager, which
 * ChartSearchModel_Factory also uses, writes whatever value it is given.
 */
package com.garsavel.merchantassistant.ui.mvvm.chart.model;

import com.garsavel.merchantassistant.db.DBManager;

import javax.inject.Provider;

public final class ChartSearchModel_MembersInjector implements dagger.MembersInjector<ChartSearchModel> {
  private final Provider<DBManager> mDBManagerProvider;

  private ChartSearchModel_MembersInjector(Provider<DBManager> mDBManagerProvider) {
    this.mDBManagerProvider = mDBManagerProvider;
  }

  @Override
  public void injectMembers(ChartSearchModel instance) {
    injectMDBManager(instance, mDBManagerProvider.get());
  }

  public static dagger.MembersInjector<ChartSearchModel> create(
      Provider<DBManager> mDBManagerProvider) {
    return new ChartSearchModel_MembersInjector(mDBManagerProvider);
  }

  public static void injectMDBManager(ChartSearchModel instance, DBManager mDBManager) {
    // This writes straight to the field, so mDBManager must be visible within this package, and a
    // null argument is simply stored as null.
    instance.mDBManager = mDBManager;
  }
}
