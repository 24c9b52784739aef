/*
 * Writes an Api from the wrapped provider into the mApi field of an existing CollarUsedModel.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class CollarUsedModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private CollarUsedModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new CollarUsedModel_MembersInjector(mApiProvider);
  }

  public void injectMembers(Object instance) {
    // Casts and delegates for the untyped interface; an object of another type throws
    // ClassCastException.
    injectMembers((CollarUsedModel) instance);
  }

  public void injectMembers(CollarUsedModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  public static void injectMApi(CollarUsedModel instance, Api mApi) {
    // Static so CollarUsedModel_Factory can call it directly with an Api it already holds.
    instance.mApi = mApi;
  }

}
