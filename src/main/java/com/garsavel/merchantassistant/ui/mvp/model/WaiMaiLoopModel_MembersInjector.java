package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

/**
 * Sets api on a WaiMaiLoopModel that is already built. The factory calls injectApi directly
 * instead of creating this injector.
 */
public final class WaiMaiLoopModel_MembersInjector implements bg.a_2<WaiMaiLoopModel> {
  private final lg.d_2<Api> apiProvider;

  private WaiMaiLoopModel_MembersInjector(lg.d_2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static bg.a_2<WaiMaiLoopModel> create(lg.d_2<Api> apiProvider) {
    return new WaiMaiLoopModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(WaiMaiLoopModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(WaiMaiLoopModel instance, Api api) {
    instance.api = api;
  }
}
