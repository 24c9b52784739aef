/*
 * Acts as the injection provider for WholeSaleReturnModel. get creates a fresh model on each call
 * and then sets its mApi through the members injector's static setter, using the value the Api
 * provider returns at that moment.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import javax.inject.Provider;

public final class WholeSaleReturnModel_Factory implements Provider<WholeSaleReturnModel> {
  private final Provider<Api> mApiProvider;

  private WholeSaleReturnModel_Factory(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WholeSaleReturnModel get() {
    WholeSaleReturnModel instance = newInstance();
    WholeSaleReturnModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static WholeSaleReturnModel_Factory create(Provider<Api> mApiProvider) {
    return new WholeSaleReturnModel_Factory(mApiProvider);
  }

  /**
   * Returns a model with mApi not yet set.
   */
  public static WholeSaleReturnModel newInstance() {
    return new WholeSaleReturnModel();
  }
}
