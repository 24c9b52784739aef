package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

import provider.Provider2;

/**
 * LoginModel takes both dependencies through its constructor. Each get() fetches a DBManager and
 * an Api before building.
 */
public final class LoginModel_Factory implements Provider2 {
  private final Provider2 dbManagerProvider;

  private final Provider2 apiProvider;

  private LoginModel_Factory(
      Provider2 dbManagerProvider, Provider2 apiProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginModel get() {
    // The argument order is dbManager, then api. This is the reverse of MainModel, so keep the
    // providers matched to their casts.
    return newInstance(
        (DBManager) dbManagerProvider.get(), (Api) apiProvider.get());
  }

  public static LoginModel_Factory create(
      Provider2 dbManagerProvider, Provider2 apiProvider) {
    return new LoginModel_Factory(dbManagerProvider, apiProvider);
  }

  public static LoginModel newInstance(DBManager dbManager, Api api) {
    return new LoginModel(dbManager, api);
  }
}
