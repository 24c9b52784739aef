/*
 * Fills the api field of a TakeAwayModel that already exists. injectMembers takes a fresh Api from
 * the provider on each call and passes it to the static injectApi.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class TakeAwayModel_MembersInjector implements dagger.MembersInjector<TakeAwayModel> {
  private final javax.inject.Provider<Api> apiProvider;

  private TakeAwayModel_MembersInjector(javax.inject.Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static dagger.MembersInjector<TakeAwayModel> create(javax.inject.Provider<Api> apiProvider) {
    return new TakeAwayModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(TakeAwayModel instance) {
    injectApi(instance, apiProvider.get());
  }

  /**
   * This is static so that factories can set the field without building an injector. It is a plain
   * assignment, so calling it again replaces the earlier Api.
   */
  public static void injectApi(TakeAwayModel instance, Api api) {
    instance.api = api;
  }
}
