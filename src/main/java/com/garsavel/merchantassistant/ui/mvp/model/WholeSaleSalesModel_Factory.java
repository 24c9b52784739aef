/*
 * Acts as the injection provider for WholeSaleSalesModel. get constructs a new model on every
 * call, then sets its mApi through the members injector's static setter with the value the Api
 * provider gives at that moment.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import javax.inject.Provider;

public final class WholeSaleSalesModel_Factory implements Provider<WholeSaleSalesModel> {
  private final Provider<Api> mApiProvider;

  private WholeSaleSalesModel_Factory(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WholeSaleSalesModel get() {
    WholeSaleSalesModel instance = newInstance();
    WholeSaleSalesModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static WholeSaleSalesModel_Factory create(Provider<Api> mApiProvider) {
    return new WholeSaleSalesModel_Factory(mApiProvider);
  }

  /**
   * Returns a model whose mApi is unset.
   */
  public static WholeSaleSalesModel newInstance() {
    return new WholeSaleSalesModel();
  }
}
