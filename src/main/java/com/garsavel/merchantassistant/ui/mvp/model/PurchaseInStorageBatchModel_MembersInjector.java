/*
 * Injects mApi into an existing PurchaseInStorageBatchModel, asking the provider for a value on
 * every injectMembers call rather than keeping one. The Object overload casts and forwards,
 * throwing ClassCastException for any other type. The static injectMApi, also used by the factory,
 * overwrites the field directly.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class PurchaseInStorageBatchModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private PurchaseInStorageBatchModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new PurchaseInStorageBatchModel_MembersInjector(mApiProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((PurchaseInStorageBatchModel) instance);
  }

  public void injectMembers(PurchaseInStorageBatchModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(PurchaseInStorageBatchModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
