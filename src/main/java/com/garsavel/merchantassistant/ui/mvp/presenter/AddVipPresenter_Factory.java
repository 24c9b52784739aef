package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.Api;

import inject.InstanceProvider;

/**
 * Creates the presenter from the context, then sets its api field. The field stays null until
 * injection finishes.
 */
public final class AddVipPresenter_Factory implements InstanceProvider<AddVipPresenter> {
  private final InstanceProvider<Context> rootViewProvider;

  private final InstanceProvider<Api> apiProvider;

  private AddVipPresenter_Factory(InstanceProvider<Context> rootViewProvider,
      InstanceProvider<Api> apiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public AddVipPresenter get() {
    AddVipPresenter instance = newInstance(rootViewProvider.get());
    // api must be set after construction, because the constructor takes only the context.
    AddVipPresenter_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static AddVipPresenter_Factory create(InstanceProvider<Context> rootViewProvider,
      InstanceProvider<Api> apiProvider) {
    return new AddVipPresenter_Factory(rootViewProvider, apiProvider);
  }

  public static AddVipPresenter newInstance(Context rootView) {
    return new AddVipPresenter(rootView);
  }
}
