package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import bg.a_2;
import lg.d_2;

/**
 * Fills mApi on a model created elsewhere. Calling it again replaces the earlier value.
 */
public final class WholeSalePaymentModel_MembersInjector implements a_2<WholeSalePaymentModel> {
  private final d_2<Api> mApiProvider;

  private WholeSalePaymentModel_MembersInjector(d_2<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static a_2<WholeSalePaymentModel> create(d_2<Api> mApiProvider) {
    return new WholeSalePaymentModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(WholeSalePaymentModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(WholeSalePaymentModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
