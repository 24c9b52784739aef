/*
 * Sets a SingleItemClsLevelActivity's api field from a Provider of Api; instances come only from
 * create, since the constructor is private.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SingleItemClsLevelActivity_MembersInjector implements MembersInjector<SingleItemClsLevelActivity> {
  private final Provider<Api> apiProvider;

  private SingleItemClsLevelActivity_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SingleItemClsLevelActivity> create(Provider<Api> apiProvider) {
    return new SingleItemClsLevelActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(SingleItemClsLevelActivity instance) {
    // Fetches from the provider on each injection call and hands the result to injectApi.
    injectApi(instance, apiProvider.get());
  }

  /**
   * Writes the field directly, so api must be visible within this package.
   */
  public static void injectApi(SingleItemClsLevelActivity instance, Api api) {
    instance.api = api;
  }
}
