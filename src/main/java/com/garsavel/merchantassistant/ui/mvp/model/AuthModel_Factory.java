package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class AuthModel_Factory implements lg.d_2 {
  private final lg.d_2 apiProvider;

  private AuthModel_Factory(lg.d_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AuthModel get() {
    return newInstance((Api) apiProvider.get());
  }

  public static AuthModel_Factory create(lg.d_2 apiProvider) {
    return new AuthModel_Factory(apiProvider);
  }

  public static AuthModel newInstance(Api api) {
    return new AuthModel(api);
  }
}
