/*
 * Provider that creates a new ItemClsDetailModel on each get(). It then hands that model an Api
 * from the wrapped provider through ItemClsDetailModel_MembersInjector.injectMApi.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class ItemClsDetailModel_Factory implements Provider {
  private final Provider mApiProvider;

  private ItemClsDetailModel_Factory(Provider mApiProvider) {
    this.mApiProvider = mApiProvider;
  }

  public static ItemClsDetailModel_Factory create(Provider mApiProvider) {
    return new ItemClsDetailModel_Factory(mApiProvider);
  }

  public static ItemClsDetailModel newInstance() {
    return new ItemClsDetailModel();
  }

  @Override
  public ItemClsDetailModel get() {
    ItemClsDetailModel instance = newInstance();
    // The model is built with no Api and receives one only here, so a model built directly with
    // newInstance() has a null mApi.
    ItemClsDetailModel_MembersInjector.injectMApi(instance, (Api) mApiProvider.get());
    return instance;
  }
}
