package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.Api;

public final class GoodsEditMoreSupplierModel_MembersInjector
    implements bg.a_2 {
  private final lg.d_2 apiProvider;

  private GoodsEditMoreSupplierModel_MembersInjector(lg.d_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Casts its argument, so any other type throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((GoodsEditMoreSupplierModel) instance);
  }

  public void injectMembers(GoodsEditMoreSupplierModel instance) {
    injectApi(instance, (Api) apiProvider.get());
  }

  public static bg.a_2 create(lg.d_2 apiProvider) {
    return new GoodsEditMoreSupplierModel_MembersInjector(apiProvider);
  }

  /**
   * Writes the field directly, so it must remain visible within this package.
   */
  public static void injectApi(GoodsEditMoreSupplierModel instance, Api api) {
    instance.api = api;
  }
}
