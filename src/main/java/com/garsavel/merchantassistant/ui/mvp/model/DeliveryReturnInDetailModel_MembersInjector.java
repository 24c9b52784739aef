/*
 * Gives a DeliveryReturnInDetailModel its mApi. create stores an Api provider, and injectMembers
 * reads one value from it and hands that value to injectMApi, which can also be called alone with
 * any Api.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeliveryReturnInDetailModel_MembersInjector implements MembersInjector<DeliveryReturnInDetailModel> {
  private final Provider<Api> mApiProvider;

  private DeliveryReturnInDetailModel_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<DeliveryReturnInDetailModel> create(Provider<Api> mApiProvider) {
    return new DeliveryReturnInDetailModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(DeliveryReturnInDetailModel instance) {
    // get() runs once per injectMembers call, so injecting the same model twice can replace its
    // Api.
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(DeliveryReturnInDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
