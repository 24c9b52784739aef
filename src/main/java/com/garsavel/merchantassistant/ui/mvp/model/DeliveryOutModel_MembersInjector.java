/*
 * Sets the Api field on an existing DeliveryOutModel: injectMembers fetches an Api from the
 * provider on each call and stores it through the static injectMApi, which the factory also calls
 * directly; the Object overload casts, so passing any other type throws ClassCastException.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class DeliveryOutModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private DeliveryOutModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public void injectMembers(Object instance) {
    injectMembers((DeliveryOutModel) instance);
  }

  public void injectMembers(DeliveryOutModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new DeliveryOutModel_MembersInjector(mApiProvider);
  }

  public static void injectMApi(DeliveryOutModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
