/*
 * Provider that creates a new SowingGoodsByBoardViewModel on each get(), fetching an Api from
 * apiProvider every time; create() wraps a provider and newInstance() builds from a given Api.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort.sowingByBoard;

import com.garsavel.merchantassistant.net.Api;

import javax.inject.Provider;

public final class SowingGoodsByBoardViewModel_Factory implements Provider {
  private final Provider apiProvider;

  private SowingGoodsByBoardViewModel_Factory(Provider apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public SowingGoodsByBoardViewModel get() {
    // The cast fails if apiProvider yields something other than an Api.
    return newInstance((Api) apiProvider.get());
  }

  public static SowingGoodsByBoardViewModel_Factory create(Provider apiProvider) {
    return new SowingGoodsByBoardViewModel_Factory(apiProvider);
  }

  public static SowingGoodsByBoardViewModel newInstance(Api api) {
    return new SowingGoodsByBoardViewModel(api);
  }
}
