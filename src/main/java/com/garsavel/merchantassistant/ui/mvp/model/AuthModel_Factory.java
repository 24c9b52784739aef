/*
 * Dagger provider for AuthModel, which receives its Api through the constructor. Each get() pulls
 * an Api from the wrapped provider and hands it to newInstance, so no members injector is
 * involved.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class AuthModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private AuthModel_Factory(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthModel get() {
    return newInstance((Api) apiProvider.get());
  }

  public static AuthModel_Factory create(javax.inject.Provider apiProvider) {
    return new AuthModel_Factory(apiProvider);
  }

  public static AuthModel newInstance(Api api) {
    return new AuthModel(api);
  }
}
