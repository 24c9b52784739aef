/*
 * Sets mApi on an already built PurchaseReturnModel, asking the provider for a value each time
 * injectMembers runs. The untyped overload casts and forwards, failing with ClassCastException for
 * other types. The static injectMApi writes the field directly and is shared with the factory.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

@SuppressWarnings("unchecked")
public final class PurchaseReturnModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private PurchaseReturnModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new PurchaseReturnModel_MembersInjector(mApiProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((PurchaseReturnModel) instance);
  }

  public void injectMembers(PurchaseReturnModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(PurchaseReturnModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
