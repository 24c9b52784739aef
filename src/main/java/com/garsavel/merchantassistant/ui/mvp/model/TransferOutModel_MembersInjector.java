/*
 * Sets the package-visible mApi field on a TransferOutModel that already exists. injectMembers
 * draws an Api from the provider and delegates to the static injectMApi, which
 * TransferOutModel_Factory also calls right after construction.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class TransferOutModel_MembersInjector implements dagger.MembersInjector<TransferOutModel> {
  private final javax.inject.Provider<Api> mApiProvider;

  private TransferOutModel_MembersInjector(javax.inject.Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static dagger.MembersInjector<TransferOutModel> create(javax.inject.Provider<Api> mApiProvider) {
    return new TransferOutModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(TransferOutModel instance) {
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(TransferOutModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
