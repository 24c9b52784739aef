/*
 * Writes an Api into an existing DeliveryReturnDetailModel's field. Each injectMembers call asks
 * the provider for an Api again; the Object overload casts to DeliveryReturnDetailModel first, and
 * the static injectMApi is the same setter the factory uses after construction.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryReturnDetailModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private DeliveryReturnDetailModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((DeliveryReturnDetailModel) instance);
  }

  public void injectMembers(DeliveryReturnDetailModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new DeliveryReturnDetailModel_MembersInjector(mApiProvider);
  }

  public static void injectMApi(DeliveryReturnDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
