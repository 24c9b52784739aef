/*
 * Builds TicketYoupiModel objects in two steps. get() first calls the no-argument constructor
 * through newInstance, then sets the api field through TicketYoupiModel_MembersInjector using a
 * value drawn from the provider.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class TicketYoupiModel_Factory implements javax.inject.Provider<TicketYoupiModel> {
  private final javax.inject.Provider<Api> apiProvider;

  private TicketYoupiModel_Factory(javax.inject.Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TicketYoupiModel get() {
    // Field injection happens only after construction, so the constructor itself cannot rely on
    // api being set.
    TicketYoupiModel instance = newInstance();
    TicketYoupiModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static TicketYoupiModel_Factory create(javax.inject.Provider<Api> apiProvider) {
    return new TicketYoupiModel_Factory(apiProvider);
  }

  public static TicketYoupiModel newInstance() {
    return new TicketYoupiModel();
  }
}
