/*
 * Fills the mApi field of an existing QuickInventoryDetailModel: injectMembers fetches an Api from
 * mApiProvider and stores it through the static injectMApi.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import javax.inject.Provider;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;

public final class QuickInventoryDetailModel_MembersInjector
    implements MembersInjector<QuickInventoryDetailModel> {
  private final Provider<Api> mApiProvider;

  private QuickInventoryDetailModel_MembersInjector(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static MembersInjector<QuickInventoryDetailModel> create(Provider<Api> mApiProvider) {
    return new QuickInventoryDetailModel_MembersInjector(mApiProvider);
  }

  @Override
  public void injectMembers(QuickInventoryDetailModel instance) {
    // Each call asks mApiProvider again and overwrites any Api already in the field.
    injectMApi(instance, mApiProvider.get());
  }

  public static void injectMApi(QuickInventoryDetailModel instance, Api mApi) {
    instance.mApi = mApi;
  }
}
