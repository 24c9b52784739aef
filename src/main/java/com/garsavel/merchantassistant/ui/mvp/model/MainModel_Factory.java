/*
 * Provider for MainModel that uses constructor injection. Each get() takes an Api and a DBManager
 * from the two wrapped providers and passes them in the (Api, DBManager) order that MainModel's
 * constructor declares.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class MainModel_Factory implements Provider {
  private final Provider apiProvider;

  private final Provider mDBManagerProvider;

  private MainModel_Factory(Provider apiProvider, Provider mDBManagerProvider) {
    this.apiProvider = apiProvider;
    this.mDBManagerProvider = mDBManagerProvider;
  }

  public static MainModel_Factory create(Provider apiProvider, Provider mDBManagerProvider) {
    return new MainModel_Factory(apiProvider, mDBManagerProvider);
  }

  public static MainModel newInstance(Api api, DBManager dbManager) {
    return new MainModel(api, dbManager);
  }

  @Override
  public MainModel get() {
    // Both providers are queried on every call, so whether MainModel instances share dependencies
    // depends on those providers' scopes.
    return newInstance((Api) apiProvider.get(), (DBManager) mDBManagerProvider.get());
  }
}
