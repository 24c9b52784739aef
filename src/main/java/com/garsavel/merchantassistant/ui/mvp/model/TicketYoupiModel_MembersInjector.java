/*
 * Injects the api field into a TicketYoupiModel that already exists. TicketYoupiModel_Factory
 * calls the static injectApi right after construction instead of going through injectMembers.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class TicketYoupiModel_MembersInjector implements dagger.MembersInjector<TicketYoupiModel> {
  private final javax.inject.Provider<Api> apiProvider;

  private TicketYoupiModel_MembersInjector(javax.inject.Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static dagger.MembersInjector<TicketYoupiModel> create(javax.inject.Provider<Api> apiProvider) {
    return new TicketYoupiModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(TicketYoupiModel instance) {
    // The provider is asked again on each call, so whether the same Api comes back depends on the
    // provider's scope.
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(TicketYoupiModel instance, Api api) {
    instance.api = api;
  }
}
