/*
 * Builds StockLimitViewModel from a repository provider and a goods query model provider,
 * resolving both only when get is called.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import com.garsavel.merchantassistant.ui.mvp.model.GoodsQueryModel;

import javax.inject.Provider;

public final class StockLimitViewModel_Factory implements Provider<StockLimitViewModel> {
  private final Provider<StockLimitRepository> stockLimitRepositoryProvider;

  private final Provider<GoodsQueryModel> mGoodsModelProvider;

  /**
   * Private, so create is the only way to obtain a factory, and each create call returns a new
   * one.
   */
  private StockLimitViewModel_Factory(
      Provider<StockLimitRepository> stockLimitRepositoryProvider,
      Provider<GoodsQueryModel> mGoodsModelProvider) {
    this.stockLimitRepositoryProvider = stockLimitRepositoryProvider;
    this.mGoodsModelProvider = mGoodsModelProvider;
  }

  @Override
  public StockLimitViewModel get() {
    // Both providers are called anew on every get, so whether instances are shared depends on how
    // those providers are scoped; this factory caches nothing.
    return newInstance(stockLimitRepositoryProvider.get(), mGoodsModelProvider.get());
  }

  public static StockLimitViewModel_Factory create(
      Provider<StockLimitRepository> stockLimitRepositoryProvider,
      Provider<GoodsQueryModel> mGoodsModelProvider) {
    return new StockLimitViewModel_Factory(stockLimitRepositoryProvider, mGoodsModelProvider);
  }

  /**
   * Skips the providers entirely, letting callers pass both dependencies directly.
   */
  public static StockLimitViewModel newInstance(StockLimitRepository stockLimitRepository,
      GoodsQueryModel mGoodsModel) {
    return new StockLimitViewModel(stockLimitRepository, mGoodsModel);
  }
}
