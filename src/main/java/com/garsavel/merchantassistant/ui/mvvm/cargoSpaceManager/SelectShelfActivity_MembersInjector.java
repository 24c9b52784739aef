/*
 * Fills SelectShelfActivity's api field from a Provider<Api>. create() wraps the provider, and
 * injectMembers pulls an Api from it on each call and stores it through injectApi.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SelectShelfActivity_MembersInjector implements MembersInjector<SelectShelfActivity> {
  private final Provider<Api> apiProvider;

  private SelectShelfActivity_MembersInjector(final Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<SelectShelfActivity> create(final Provider<Api> apiProvider) {
    return new SelectShelfActivity_MembersInjector(apiProvider);
  }

  /**
   * Direct assignment with no null check, so whatever Api is passed, null included, is stored.
   */
  public static void injectApi(final SelectShelfActivity instance, final Api api) {
    instance.api = api;
  }

  @Override
  public void injectMembers(final SelectShelfActivity instance) {
    injectApi(instance, apiProvider.get());
  }
}
