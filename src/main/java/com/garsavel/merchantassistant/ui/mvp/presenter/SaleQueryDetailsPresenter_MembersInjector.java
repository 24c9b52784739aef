package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

import di.Provider2;
import inject.InstanceInjector;

/**
 * Sets the api field of an existing SaleQueryDetailsPresenter. Each injectMembers call pulls a new
 * value from the provider.
 */
public final class SaleQueryDetailsPresenter_MembersInjector implements InstanceInjector<SaleQueryDetailsPresenter> {
  private final Provider2<Api> apiProvider;

  private SaleQueryDetailsPresenter_MembersInjector(Provider2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(SaleQueryDetailsPresenter instance) {
    injectApi(instance, apiProvider.get());
  }

  public static InstanceInjector<SaleQueryDetailsPresenter> create(Provider2<Api> apiProvider) {
    return new SaleQueryDetailsPresenter_MembersInjector(apiProvider);
  }

  /**
   * This is a direct field write, so api must stay visible to this package.
   */
  public static void injectApi(SaleQueryDetailsPresenter instance, Api api) {
    instance.api = api;
  }
}
