/*
 * A Provider that builds a new ClientManageModel on each get() and passes it the Api through its
 * constructor, not by setting a field afterwards.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class ClientManageModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private ClientManageModel_Factory(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static ClientManageModel_Factory create(javax.inject.Provider apiProvider) {
    return new ClientManageModel_Factory(apiProvider);
  }

  public static ClientManageModel newInstance(Api api) {
    return new ClientManageModel(api);
  }

  @Override
  public ClientManageModel get() {
    // The raw provider returns Object, so the value is cast to Api here.
    return newInstance((Api) apiProvider.get());
  }

}
