/*
 * Supplies GoodsEditMoreSupplierModel instances: get builds the model with its no-argument
 * constructor, asks the stored provider for an Api and writes it into the model's api field
 * through GoodsEditMoreSupplierModel_MembersInjector.injectApi, so every returned model has the
 * field set.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class GoodsEditMoreSupplierModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider apiProvider;

  private GoodsEditMoreSupplierModel_Factory(javax.inject.Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GoodsEditMoreSupplierModel get() {
    GoodsEditMoreSupplierModel instance = newInstance();
    GoodsEditMoreSupplierModel_MembersInjector.injectApi(instance, (Api) apiProvider.get());
    return instance;
  }

  public static GoodsEditMoreSupplierModel_Factory create(javax.inject.Provider apiProvider) {
    return new GoodsEditMoreSupplierModel_Factory(apiProvider);
  }

  public static GoodsEditMoreSupplierModel newInstance() {
    return new GoodsEditMoreSupplierModel();
  }
}
