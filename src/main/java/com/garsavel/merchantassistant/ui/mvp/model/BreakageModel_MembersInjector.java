/*
 * Writes an Api taken from the wrapped provider into the mApi field of an existing BreakageModel.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class BreakageModel_MembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider mApiProvider;

  private BreakageModel_MembersInjector(javax.inject.Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector create(javax.inject.Provider mApiProvider) {
    return new BreakageModel_MembersInjector(mApiProvider);
  }

  public void injectMembers(Object instance) {
    // Bridge for the untyped MembersInjector interface; any object that is not a BreakageModel
    // fails here with ClassCastException.
    injectMembers((BreakageModel) instance);
  }

  public void injectMembers(BreakageModel instance) {
    injectMApi(instance, (Api) mApiProvider.get());
  }

  /**
   * Static so BreakageModel_Factory can inject an Api without creating an injector instance.
   */
  public static void injectMApi(BreakageModel instance, Api mApi) {
    instance.mApi = mApi;
  }

}
