/*
 * Sets the mApi field on an existing WholeSalePaymentModel. injectMembers fetches an Api from the
 * stored provider each time it runs. The static injectMApi takes the Api directly and is what the
 * factory calls after constructing a model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WholeSalePaymentModel_MembersInjector implements MembersInjector<WholeSalePaymentModel> {
  private final Provider<Api> mApiProvider;

  private WholeSalePaymentModel_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<WholeSalePaymentModel> create(Provider<Api> mApiProvider) {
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
