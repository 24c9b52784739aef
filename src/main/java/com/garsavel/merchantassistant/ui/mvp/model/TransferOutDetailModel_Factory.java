package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class TransferOutDetailModel_Factory implements lg.d_2<TransferOutDetailModel> {
  private final lg.d_2<Api> apiProvider;

  private TransferOutDetailModel_Factory(lg.d_2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TransferOutDetailModel get() {
    // Each get call builds a new TransferOutDetailModel with the api that apiProvider returns,
    // passed through the constructor.
    return newInstance(apiProvider.get());
  }

  public static TransferOutDetailModel_Factory create(lg.d_2<Api> apiProvider) {
    return new TransferOutDetailModel_Factory(apiProvider);
  }

  public static TransferOutDetailModel newInstance(Api api) {
    return new TransferOutDetailModel(api);
  }
}
