/*
 * Provider for LoginModel that uses constructor injection. Each get() asks both wrapped providers
 * and passes the DBManager and the Api to a new LoginModel, so the order of arguments must match
 * LoginModel's constructor.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.DBManager;
import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class LoginModel_Factory implements Provider {
  private final Provider dbManagerProvider;

  private final Provider apiProvider;

  private LoginModel_Factory(
      Provider dbManagerProvider, Provider apiProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public LoginModel get() {
    // Both providers are queried on each call, and the casts throw ClassCastException if either
    // returns the wrong type.
    return newInstance(
        (DBManager) dbManagerProvider.get(), (Api) apiProvider.get());
  }

  public static LoginModel_Factory create(
      Provider dbManagerProvider, Provider apiProvider) {
    return new LoginModel_Factory(dbManagerProvider, apiProvider);
  }

  public static LoginModel newInstance(DBManager dbManager, Api api) {
    return new LoginModel(dbManager, api);
  }
}
