/*
 * Sets the mApi field of an existing MorePackagPriceModel from a held javax.inject.Provider of
 * Api. The untyped injectMembers casts and forwards to the typed overload, which calls the static
 * injectMApi, and each injection asks the provider afresh.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class MorePackagPriceModel_MembersInjector
    implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private MorePackagPriceModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new MorePackagPriceModel_MembersInjector(mApiProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((MorePackagPriceModel) instance);
  }

  public void injectMembers(MorePackagPriceModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(MorePackagPriceModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
