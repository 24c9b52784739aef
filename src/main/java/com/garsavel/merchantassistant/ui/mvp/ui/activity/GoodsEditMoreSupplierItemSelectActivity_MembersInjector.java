/*
 * Injects the Api dependency into GoodsEditMoreSupplierItemSelectActivity: create wraps a
 * provider, injectMembers takes one Api from it on each call and passes it to injectApi, which
 * assigns the activity's api field.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.Api;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoodsEditMoreSupplierItemSelectActivity_MembersInjector implements MembersInjector<GoodsEditMoreSupplierItemSelectActivity> {
  private final Provider apiProvider;

  private GoodsEditMoreSupplierItemSelectActivity_MembersInjector(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<GoodsEditMoreSupplierItemSelectActivity> create(Provider apiProvider) {
    return new GoodsEditMoreSupplierItemSelectActivity_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(GoodsEditMoreSupplierItemSelectActivity instance) {
    // The raw Provider is cast to Api on every call.
    injectApi(instance, (Api) apiProvider.get());
  }

  public static void injectApi(GoodsEditMoreSupplierItemSelectActivity instance, Api api) {
    instance.api = api;
  }
}
