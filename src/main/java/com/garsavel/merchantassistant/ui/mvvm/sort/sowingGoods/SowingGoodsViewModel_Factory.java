package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods;

import com.garsavel.merchantassistant.net.Api;

import lg.d_2;

public final class SowingGoodsViewModel_Factory implements d_2 {
  private final d_2 apiProvider;

  /**
   * Private; instances come only from create().
   */
  private SowingGoodsViewModel_Factory(d_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SowingGoodsViewModel get() {
    // Each call reads apiProvider again and builds a new view model.
    return newInstance((Api) apiProvider.get());
  }

  public static SowingGoodsViewModel_Factory create(d_2 apiProvider) {
    return new SowingGoodsViewModel_Factory(apiProvider);
  }

  public static SowingGoodsViewModel newInstance(Api api) {
    return new SowingGoodsViewModel(api);
  }
}
