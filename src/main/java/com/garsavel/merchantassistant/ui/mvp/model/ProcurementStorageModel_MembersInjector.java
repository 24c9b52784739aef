/*
 * Injects an Api into the mApi field of a ProcurementStorageModel. create holds the provider, and
 * injectMembers takes an Api from it and assigns it through injectMApi.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProcurementStorageModel_MembersInjector implements MembersInjector<ProcurementStorageModel> {
  private final Provider<Api> mApiProvider;

  private ProcurementStorageModel_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<ProcurementStorageModel> create(Provider<Api> mApiProvider) {
    return new ProcurementStorageModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(ProcurementStorageModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(ProcurementStorageModel instance, Api mApi) {
    // A null mApi argument is stored as given, because nothing here checks the value.
    instance.mApi = mApi;
  }
}
