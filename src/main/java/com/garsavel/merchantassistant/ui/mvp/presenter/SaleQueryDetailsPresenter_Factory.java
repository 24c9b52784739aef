/*
 * Supplies SaleQueryDetailsPresenter instances: model and view go through the constructor, and the
 * Api is set afterwards by the members injector.
 */
package com.garsavel.merchantassistant.ui.mvp.presenter;

import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleQueryDetailsContract;

import javax.inject.Provider;

public final class SaleQueryDetailsPresenter_Factory implements Provider<SaleQueryDetailsPresenter> {
  private final Provider<SaleQueryDetailsContract.Model> modelProvider;

  private final Provider<SaleQueryDetailsContract.View> rootViewProvider;

  private final Provider<Api> apiProvider;

  private SaleQueryDetailsPresenter_Factory(Provider<SaleQueryDetailsContract.Model> modelProvider,
      Provider<SaleQueryDetailsContract.View> rootViewProvider, Provider<Api> apiProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public SaleQueryDetailsPresenter get() {
    // Construction comes first; the Api field is still null at this point.
    SaleQueryDetailsPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    // After this line getSaleDetail can reach the service; a presenter built without this step has
    // a null api.
    SaleQueryDetailsPresenter_MembersInjector.injectApi(instance, apiProvider.get());
    return instance;
  }

  public static SaleQueryDetailsPresenter_Factory create(
      Provider<SaleQueryDetailsContract.Model> modelProvider,
      Provider<SaleQueryDetailsContract.View> rootViewProvider, Provider<Api> apiProvider) {
    return new SaleQueryDetailsPresenter_Factory(modelProvider, rootViewProvider, apiProvider);
  }

  /**
   * Does not inject the Api, so a presenter from here needs injectApi before getSaleDetail.
   */
  public static SaleQueryDetailsPresenter newInstance(SaleQueryDetailsContract.Model model,
      SaleQueryDetailsContract.View rootView) {
    return new SaleQueryDetailsPresenter(model, rootView);
  }
}
