/*
 * Provides TransferOutDetailModel through its constructor. get() draws one Api from the provider
 * and hands it to newInstance, so each call builds a new model and no separate members injector is
 * used.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class TransferOutDetailModel_Factory implements javax.inject.Provider<TransferOutDetailModel> {
  private final javax.inject.Provider<Api> apiProvider;

  private TransferOutDetailModel_Factory(javax.inject.Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TransferOutDetailModel get() {
    return newInstance(apiProvider.get());
  }

  public static TransferOutDetailModel_Factory create(javax.inject.Provider<Api> apiProvider) {
    return new TransferOutDetailModel_Factory(apiProvider);
  }

  public static TransferOutDetailModel newInstance(Api api) {
    return new TransferOutDetailModel(api);
  }
}
