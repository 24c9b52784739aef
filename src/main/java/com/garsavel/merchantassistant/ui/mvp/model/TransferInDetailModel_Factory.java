package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class TransferInDetailModel_Factory implements lg.d_2<TransferInDetailModel> {
  private final lg.d_2<Api> apiProvider;

  private TransferInDetailModel_Factory(lg.d_2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TransferInDetailModel get() {
    // The api goes through the constructor here, so TransferInDetailModel keeps it in a final
    // field instead of having it set later.
    return newInstance(apiProvider.get());
  }

  public static TransferInDetailModel_Factory create(lg.d_2<Api> apiProvider) {
    return new TransferInDetailModel_Factory(apiProvider);
  }

  public static TransferInDetailModel newInstance(Api api) {
    return new TransferInDetailModel(api);
  }
}
