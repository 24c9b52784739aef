package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

import provider.Provider2;

/**
 * Uses constructor injection with api first and dbManager second, matching MainModel(Api,
 * DBManager). Swapped providers fail the casts in get().
 */
public final class MainModel_Factory implements Provider2 {
  private final Provider2 apiProvider;

  private final Provider2 mDBManagerProvider;

  private MainModel_Factory(Provider2 apiProvider, Provider2 mDBManagerProvider) {
    this.apiProvider = apiProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MainModel_Factory create(Provider2 apiProvider, Provider2 mDBManagerProvider) {
    return new MainModel_Factory(apiProvider, mDBManagerProvider);
  }

  public static MainModel newInstance(Api api, DBManager dbManager) {
    return new MainModel(api, dbManager);
  }

  @Override
  public MainModel get() {
    // Each call fetches fresh dependencies from both providers and builds a new MainModel.
    return newInstance((Api) apiProvider.get(), (DBManager) mDBManagerProvider.get());
  }
}
