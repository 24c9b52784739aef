/*
 * Sets the mApi field on an existing WholeSaleOrdersModel. injectMembers asks the stored provider
 * for an Api on each call. The static injectMApi writes a given Api directly, and the factory uses
 * it right after construction.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WholeSaleOrdersModel_MembersInjector implements MembersInjector<WholeSaleOrdersModel> {
  private final Provider<Api> mApiProvider;

  private WholeSaleOrdersModel_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<WholeSaleOrdersModel> create(Provider<Api> mApiProvider) {
    return new WholeSaleOrdersModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(WholeSaleOrdersModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(WholeSaleOrdersModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
