/*
 * Fills the mApi field of a DeliveryOutDetailModel. create keeps the given provider, and each
 * injectMembers call pulls an Api from it and stores it through injectMApi.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeliveryOutDetailModel_MembersInjector implements MembersInjector<DeliveryOutDetailModel> {
  private final Provider<Api> mApiProvider;

  private DeliveryOutDetailModel_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<DeliveryOutDetailModel> create(Provider<Api> mApiProvider) {
    return new DeliveryOutDetailModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(DeliveryOutDetailModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(DeliveryOutDetailModel instance, Api mApi) {
    // This is a direct field write, so mApi must stay visible to this package, and a null instance
    // throws NullPointerException.
    instance.mApi = mApi;
  }
}
