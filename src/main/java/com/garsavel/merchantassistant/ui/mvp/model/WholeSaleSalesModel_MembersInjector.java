/*
 * Sets the mApi field on an existing WholeSaleSalesModel. injectMembers fetches an Api from the
 * stored provider on each call. The static injectMApi takes the Api directly, and the factory
 * calls it after building a model.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WholeSaleSalesModel_MembersInjector implements MembersInjector<WholeSaleSalesModel> {
  private final Provider<Api> mApiProvider;

  private WholeSaleSalesModel_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<WholeSaleSalesModel> create(Provider<Api> mApiProvider) {
    return new WholeSaleSalesModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(WholeSaleSalesModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(WholeSaleSalesModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
