/*
 * Acts as the injection provider for WholeSaleOrdersModel. get builds a new model through
 * newInstance, then sets its mApi with the members injector's static setter, so each call returns
 * a separate object.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import javax.inject.Provider;

public final class WholeSaleOrdersModel_Factory implements Provider<WholeSaleOrdersModel> {
  private final Provider<Api> mApiProvider;

  private WholeSaleOrdersModel_Factory(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WholeSaleOrdersModel get() {
    WholeSaleOrdersModel instance = newInstance();
    WholeSaleOrdersModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static WholeSaleOrdersModel_Factory create(Provider<Api> mApiProvider) {
    return new WholeSaleOrdersModel_Factory(mApiProvider);
  }

  /**
   * Builds the model with mApi still unset.
   */
  public static WholeSaleOrdersModel newInstance() {
    return new WholeSaleOrdersModel();
  }
}
