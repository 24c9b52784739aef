/*
 * Sets the api field on a SaleQueryPresenter, from a provider or from a given instance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SaleQueryPresenter_MembersInjector implements MembersInjector<SaleQueryPresenter> {
  private final Provider<Api> apiProvider;

  private SaleQueryPresenter_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(SaleQueryPresenter instance) {
    // A new provider lookup happens on each injection.
    injectApi(instance, apiProvider.get());
  }

  public static MembersInjector<SaleQueryPresenter> create(Provider<Api> apiProvider) {
    return new SaleQueryPresenter_MembersInjector(apiProvider);
  }

  public static void injectApi(SaleQueryPresenter instance, Api api) {
    // A plain field write; the field has package access.
    instance.api = api;
  }
}
