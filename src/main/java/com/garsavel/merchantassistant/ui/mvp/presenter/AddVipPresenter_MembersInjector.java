/*
 * Sets the api field of an AddVipPresenter that already exists. injectMembers fetches an Api from
 * the held provider on each call. The static injectApi takes an Api directly, and
 * AddVipPresenter_Factory calls it right after construction.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class AddVipPresenter_MembersInjector implements MembersInjector<AddVipPresenter> {
  private final Provider<Api> apiProvider;

  private AddVipPresenter_MembersInjector(Provider<Api> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<AddVipPresenter> create(Provider<Api> apiProvider) {
    return new AddVipPresenter_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(AddVipPresenter instance) {
    injectApi(instance, apiProvider.get());
  }

  public static void injectApi(AddVipPresenter instance, Api api) {
    instance.api = api;
  }
}
