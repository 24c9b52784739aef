/*
 * Supplies SaleQueryPresenter instances from a Context provider and sets the Api field afterwards.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import android.content.Context;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class SaleQueryPresenter_Factory implements Provider<SaleQueryPresenter> {
  private final Provider<Context> rootViewProvider;

  private final Provider<Api> apiProvider;

  private SaleQueryPresenter_Factory(Provider<Context> rootViewProvider,
      Provider<Api> apiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SaleQueryPresenter get() {
    // The Context given here becomes the view through the constructor's cast.
    SaleQueryPresenter instance = newInstance(rootViewProvider.get());
    // Without this step the presenter's api stays null.
    SaleQueryPresenter_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static SaleQueryPresenter_Factory create(Provider<Context> rootViewProvider,
      Provider<Api> apiProvider) {
    return new SaleQueryPresenter_Factory(rootViewProvider, apiProvider);
  }

  /**
   * Returns a presenter with no Api set.
   */
  public static SaleQueryPresenter newInstance(Context rootView) {
    return new SaleQueryPresenter(rootView);
  }
}
