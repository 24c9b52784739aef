package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import bg.a_2;
import lg.d_2;

/**
 * Injects mApi into a model built elsewhere.
 */
public final class WholeSaleSalesModel_MembersInjector implements a_2<WholeSaleSalesModel> {
  private final d_2<Api> mApiProvider;

  private WholeSaleSalesModel_MembersInjector(d_2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static a_2<WholeSaleSalesModel> create(d_2<Api> mApiProvider) {
    return new WholeSaleSalesModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(WholeSaleSalesModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  /**
   * Direct write, so mApi must stay package-visible in WholeSaleSalesModel.
   */
  public static void injectMApi(WholeSaleSalesModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
