package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import bg.a_2;
import lg.d_2;

/**
 * Used when the model was created elsewhere. Only mApi is set.
 */
public final class WholeSaleOrdersModel_MembersInjector implements a_2<WholeSaleOrdersModel> {
  private final d_2<Api> mApiProvider;

  private WholeSaleOrdersModel_MembersInjector(d_2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static a_2<WholeSaleOrdersModel> create(d_2<Api> mApiProvider) {
    return new WholeSaleOrdersModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(WholeSaleOrdersModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Assigns directly, so mApi must not become private in WholeSaleOrdersModel.
   */
  public static void injectMApi(WholeSaleOrdersModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
