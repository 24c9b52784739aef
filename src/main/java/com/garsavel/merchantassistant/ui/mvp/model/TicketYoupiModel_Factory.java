package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class TicketYoupiModel_Factory implements lg.d_2<TicketYoupiModel> {
  private final lg.d_2<Api> apiProvider;

  private TicketYoupiModel_Factory(lg.d_2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TicketYoupiModel get() {
    // TicketYoupiModel is built with no arguments, so api is assigned only after construction and
    // before the instance is returned.
    TicketYoupiModel instance = newInstance();
    TicketYoupiModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static TicketYoupiModel_Factory create(lg.d_2<Api> apiProvider) {
    return new TicketYoupiModel_Factory(apiProvider);
  }

  public static TicketYoupiModel newInstance() {
    return new TicketYoupiModel();
  }
}
