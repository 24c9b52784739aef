package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

/**
 * Sets the api field of an existing TakeAwayModel, reading apiProvider once per injectMembers
 * call.
 */
public final class TakeAwayModel_MembersInjector implements bg.a_2<TakeAwayModel> {
  private final lg.d_2<Api> apiProvider;

  private TakeAwayModel_MembersInjector(lg.d_2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static bg.a_2<TakeAwayModel> create(lg.d_2<Api> apiProvider) {
    return new TakeAwayModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(TakeAwayModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(TakeAwayModel instance, Api api) {
    instance.api = api;
  }
}
