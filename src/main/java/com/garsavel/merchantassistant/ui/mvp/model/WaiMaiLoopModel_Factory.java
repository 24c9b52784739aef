/*
 * Builds a WaiMaiLoopModel with the empty constructor, then sets its api field in get() through
 * WaiMaiLoopModel_MembersInjector.injectApi. The value is drawn from the provider, so each call
 * returns a new model with api assigned.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class WaiMaiLoopModel_Factory implements javax.inject.Provider<WaiMaiLoopModel> {
  private final javax.inject.Provider<Api> apiProvider;

  private WaiMaiLoopModel_Factory(javax.inject.Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WaiMaiLoopModel get() {
    WaiMaiLoopModel instance = newInstance();
    WaiMaiLoopModel_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static WaiMaiLoopModel_Factory create(javax.inject.Provider<Api> apiProvider) {
    return new WaiMaiLoopModel_Factory(apiProvider);
  }

  public static WaiMaiLoopModel newInstance() {
    return new WaiMaiLoopModel();
  }
}
