/*
 * Provider that builds a fresh SowingGoodsViewModel on every get(), taking a new Api from
 * apiProvider each call; create() wraps a provider, and newInstance() builds from an Api directly.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingGoods;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class SowingGoodsViewModel_Factory implements Provider {
  private final Provider apiProvider;

  private SowingGoodsViewModel_Factory(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SowingGoodsViewModel get() {
    // The cast fails if apiProvider returns a value that is not an Api.
    return newInstance((Api) apiProvider.get());
  }

  public static SowingGoodsViewModel_Factory create(Provider apiProvider) {
    return new SowingGoodsViewModel_Factory(apiProvider);
  }

  public static SowingGoodsViewModel newInstance(Api api) {
    return new SowingGoodsViewModel(api);
  }
}
