/*
 * Sets the mApi field on an existing WholeSaleReturnModel. injectMembers pulls an Api from the
 * stored provider each time. The static injectMApi writes a given Api and is called by the factory
 * right after construction.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WholeSaleReturnModel_MembersInjector implements MembersInjector<WholeSaleReturnModel> {
  private final Provider<Api> mApiProvider;

  private WholeSaleReturnModel_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<WholeSaleReturnModel> create(Provider<Api> mApiProvider) {
    return new WholeSaleReturnModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(WholeSaleReturnModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(WholeSaleReturnModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
