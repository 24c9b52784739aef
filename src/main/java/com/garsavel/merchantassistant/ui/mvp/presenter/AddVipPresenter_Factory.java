/*
 * Creates AddVipPresenter for Dagger in two steps: get() builds the presenter from the Context
 * provider, then sets its api field through AddVipPresenter_MembersInjector.injectApi. The order
 * matters because api is a field, not a constructor argument, so newInstance on its own returns a
 * presenter whose api is still null.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class AddVipPresenter_Factory implements Provider<AddVipPresenter> {
  private final Provider<Context> rootViewProvider;

  private final Provider<Api> apiProvider;

  private AddVipPresenter_Factory(Provider<Context> rootViewProvider,
      Provider<Api> apiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddVipPresenter get() {
    AddVipPresenter instance = newInstance(rootViewProvider.get());
    AddVipPresenter_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static AddVipPresenter_Factory create(Provider<Context> rootViewProvider,
      Provider<Api> apiProvider) {
    return new AddVipPresenter_Factory(rootViewProvider, apiProvider);
  }

  public static AddVipPresenter newInstance(Context rootView) {
    return new AddVipPresenter(rootView);
  }
}
