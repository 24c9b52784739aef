/*
 * Assigns the api field of a WaiMaiLoopModel that already exists. injectMembers draws an Api from
 * the provider on each call and forwards it to the static injectApi, which WaiMaiLoopModel_Factory
 * also uses.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class WaiMaiLoopModel_MembersInjector implements dagger.MembersInjector<WaiMaiLoopModel> {
  private final javax.inject.Provider<Api> apiProvider;

  private WaiMaiLoopModel_MembersInjector(javax.inject.Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static dagger.MembersInjector<WaiMaiLoopModel> create(javax.inject.Provider<Api> apiProvider) {
    return new WaiMaiLoopModel_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(WaiMaiLoopModel instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(WaiMaiLoopModel instance, Api api) {
    // This is a direct assignment, so a second injection replaces the first Api.
    instance.api = api;
  }
}
