/*
 * Fills ShoppeManageActivity's api field from a Provider of Api; instances come only from create,
 * because the constructor is private.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.Api;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShoppeManageActivity_MembersInjector implements MembersInjector<ShoppeManageActivity> {
  private final Provider<Api> apiProvider;

  private ShoppeManageActivity_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<ShoppeManageActivity> create(Provider<Api> apiProvider) {
    return new ShoppeManageActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(ShoppeManageActivity instance) {
    // Asks the provider on every call, so the provider's binding decides which Api instance
    // arrives.
    injectApi(instance, apiProvider.get());
  }

  /**
   * Static, so a caller already holding an Api can set the field without an injector.
   */
  public static void injectApi(ShoppeManageActivity instance, Api api) {
    instance.api = api;
  }
}
