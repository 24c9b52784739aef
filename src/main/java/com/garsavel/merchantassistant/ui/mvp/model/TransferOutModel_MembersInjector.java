package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class TransferOutModel_MembersInjector implements bg.a_2<TransferOutModel> {
  private final lg.d_2<Api> mApiProvider;

  private TransferOutModel_MembersInjector(lg.d_2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static bg.a_2<TransferOutModel> create(lg.d_2<Api> mApiProvider) {
    return new TransferOutModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(TransferOutModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * This writes the package-private mApi field directly, so this class must stay in
   * TransferOutModel's package.
   */
  public static void injectMApi(TransferOutModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
