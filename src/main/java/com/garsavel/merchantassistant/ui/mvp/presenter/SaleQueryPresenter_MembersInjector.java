package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

import di.Provider2;
import inject.InstanceInjector;

/**
 * Sets the api field of an existing SaleQueryPresenter. The factory also calls injectApi directly
 * after construction.
 */
public final class SaleQueryPresenter_MembersInjector implements InstanceInjector<SaleQueryPresenter> {
  private final Provider2<Api> apiProvider;

  private SaleQueryPresenter_MembersInjector(Provider2<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(SaleQueryPresenter instance) {
    injectApi(instance, apiProvider.get());
  }

  public static InstanceInjector<SaleQueryPresenter> create(Provider2<Api> apiProvider) {
    return new SaleQueryPresenter_MembersInjector(apiProvider);
  }

  public static void injectApi(SaleQueryPresenter instance, Api api) {
    instance.api = api;
  }
}
