/*
 * Sets the api field on a SaleQueryDetailsPresenter, from a provider or from a given instance.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SaleQueryDetailsPresenter_MembersInjector implements MembersInjector<SaleQueryDetailsPresenter> {
  private final Provider<Api> apiProvider;

  private SaleQueryDetailsPresenter_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(SaleQueryDetailsPresenter instance) {
    // The provider is queried on each injection.
    injectApi(instance, apiProvider.get());
  }

  public static MembersInjector<SaleQueryDetailsPresenter> create(Provider<Api> apiProvider) {
    return new SaleQueryDetailsPresenter_MembersInjector(apiProvider);
  }

  public static void injectApi(SaleQueryDetailsPresenter instance, Api api) {
    // Direct field write, which works because the field has package access.
    instance.api = api;
  }
}
