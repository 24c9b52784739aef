/*
 * Fills the mApi field of a GoodsPricingTypeModel: injectMembers reads an Api from mApiProvider
 * and assigns it through injectMApi, which callers can also use with an Api they already hold.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import javax.inject.Provider;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;

public final class GoodsPricingTypeModel_MembersInjector
    implements MembersInjector<GoodsPricingTypeModel> {
  private final Provider<Api> mApiProvider;

  private GoodsPricingTypeModel_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<GoodsPricingTypeModel> create(Provider<Api> mApiProvider) {
    return new GoodsPricingTypeModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(GoodsPricingTypeModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(GoodsPricingTypeModel instance, Api mApi) {
    // Writes the field directly, so mApi must be accessible from this package.
    instance.mApi = mApi;
  }
}
