package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import bg.a_2;
import lg.d_2;

/**
 * Only mApi is injected, which is the sole field this model uses.
 */
public final class WholeSaleReturnModel_MembersInjector implements a_2<WholeSaleReturnModel> {
  private final d_2<Api> mApiProvider;

  private WholeSaleReturnModel_MembersInjector(d_2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static a_2<WholeSaleReturnModel> create(d_2<Api> mApiProvider) {
    return new WholeSaleReturnModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(WholeSaleReturnModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Assigns directly, so mApi must not become private in WholeSaleReturnModel.
   */
  public static void injectMApi(WholeSaleReturnModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
