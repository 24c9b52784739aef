/*
 * Injects an Api into an existing CollarUsedDetailModel by writing its package-private mApi field.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class CollarUsedDetailModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private CollarUsedDetailModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new CollarUsedDetailModel_MembersInjector(mApiProvider);
  }

  public void injectMembers(Object instance) {
    // Entry point for the untyped interface; the cast throws ClassCastException for any other
    // type.
    injectMembers((CollarUsedDetailModel) instance);
  }

  public void injectMembers(CollarUsedDetailModel instance) {
    // Fetches the Api from the provider on every call, so injecting again replaces the field with
    // whatever the provider returns then.
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(CollarUsedDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }

}
