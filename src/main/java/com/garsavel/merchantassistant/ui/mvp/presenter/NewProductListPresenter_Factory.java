/*
 * Builds NewProductListPresenter in two steps: the constructor receives the view from
 * rootViewProvider, then the Api is written into the presenter's mApi field through the members
 * injector. create stores both providers; newInstance only runs the constructor, so a presenter
 * made with it alone has no Api set.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.contract.NewProductListContract;

import javax.inject.Provider;

public final class NewProductListPresenter_Factory implements Provider {
  private final Provider rootViewProvider;

  private final Provider mApiProvider;

  private NewProductListPresenter_Factory(Provider rootViewProvider,
      Provider mApiProvider) {
    this.rootViewProvider = rootViewProvider;
    this.mApiProvider = mApiProvider;
  }

  @Override
  public NewProductListPresenter get() {
    NewProductListPresenter instance = newInstance((NewProductListContract.View) rootViewProvider.get());
    // The field is assigned only after the constructor returns, so the constructor itself cannot
    // rely on mApi.
    NewProductListPresenter_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }

  public static NewProductListPresenter_Factory create(
      Provider rootViewProvider, Provider mApiProvider) {
    return new NewProductListPresenter_Factory(rootViewProvider, mApiProvider);
  }

  public static NewProductListPresenter newInstance(NewProductListContract.View rootView) {
    return new NewProductListPresenter(rootView);
  }
}
