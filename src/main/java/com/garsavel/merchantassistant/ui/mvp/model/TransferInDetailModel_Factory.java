/*
 * Provides TransferInDetailModel through constructor injection. get() draws one Api from the
 * provider and passes it to newInstance, so each call builds a new model with its Api already in
 * place and no members injector is involved.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class TransferInDetailModel_Factory implements javax.inject.Provider<TransferInDetailModel> {
  private final javax.inject.Provider<Api> apiProvider;

  private TransferInDetailModel_Factory(javax.inject.Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TransferInDetailModel get() {
    return newInstance(apiProvider.get());
  }

  public static TransferInDetailModel_Factory create(javax.inject.Provider<Api> apiProvider) {
    return new TransferInDetailModel_Factory(apiProvider);
  }

  public static TransferInDetailModel newInstance(Api api) {
    return new TransferInDetailModel(api);
  }
}
