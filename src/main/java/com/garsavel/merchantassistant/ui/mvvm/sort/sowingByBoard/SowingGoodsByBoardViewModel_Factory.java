package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard;

import com.garsavel.merchantassistant.net.Api;

import lg.d_2;

public final class SowingGoodsByBoardViewModel_Factory implements d_2 {
  private final d_2 apiProvider;

  /**
   * Private; instances come only from create().
   */
  private SowingGoodsByBoardViewModel_Factory(d_2 apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SowingGoodsByBoardViewModel get() {
    // Each call reads apiProvider again and builds a new view model.
    return newInstance((Api) apiProvider.get());
  }

  public static SowingGoodsByBoardViewModel_Factory create(d_2 apiProvider) {
    return new SowingGoodsByBoardViewModel_Factory(apiProvider);
  }

  public static SowingGoodsByBoardViewModel newInstance(Api api) {
    return new SowingGoodsByBoardViewModel(api);
  }
}
