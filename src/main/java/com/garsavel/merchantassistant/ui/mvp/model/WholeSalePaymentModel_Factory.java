/*
 * Acts as the injection provider for WholeSalePaymentModel. get creates a new model on every call
 * and then fills its mApi through the members injector's static setter, using whatever the Api
 * provider returns at that moment.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;
import javax.inject.Provider;

public final class WholeSalePaymentModel_Factory implements Provider<WholeSalePaymentModel> {
  private final Provider<Api> mApiProvider;

  private WholeSalePaymentModel_Factory(Provider<Api> mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  @Override
  public WholeSalePaymentModel get() {
    WholeSalePaymentModel instance = newInstance();
    WholeSalePaymentModel_MembersInjector.injectMApi(instance, mApiProvider.get());
    return instance;
  }

  public static WholeSalePaymentModel_Factory create(Provider<Api> mApiProvider) {
    return new WholeSalePaymentModel_Factory(mApiProvider);
  }

  /**
   * Returns a model whose mApi is not yet set.
   */
  public static WholeSalePaymentModel newInstance() {
    return new WholeSalePaymentModel();
  }
}
