package com.garsavel.merchantassistant.ui.mvvm.stockLimit;

import com.garsavel.merchantassistant.ui.mvp.model.GoodsQueryModel;

import providers.Provider2;

/**
 * Holds providers rather than instances. Each get() pulls a repository and goods model from them
 * and builds a new view model.
 */
public final class StockLimitViewModel_Factory implements Provider2<StockLimitViewModel> {
  private final Provider2<StockLimitRepository> stockLimitRepositoryProvider;

  private final Provider2<GoodsQueryModel> mGoodsModelProvider;

  private StockLimitViewModel_Factory(
      Provider2<StockLimitRepository> stockLimitRepositoryProvider,
      Provider2<GoodsQueryModel> mGoodsModelProvider) {
    this.stockLimitRepositoryProvider = stockLimitRepositoryProvider;
    this.mGoodsModelProvider = mGoodsModelProvider;
  }

  @Override
  public StockLimitViewModel get() {
    // Providers are queried in constructor-argument order: repository first, then goods model.
    return newInstance(stockLimitRepositoryProvider.get(), mGoodsModelProvider.get());
  }

  public static StockLimitViewModel_Factory create(
      Provider2<StockLimitRepository> stockLimitRepositoryProvider,
      Provider2<GoodsQueryModel> mGoodsModelProvider) {
    return new StockLimitViewModel_Factory(stockLimitRepositoryProvider, mGoodsModelProvider);
  }

  public static StockLimitViewModel newInstance(StockLimitRepository stockLimitRepository,
      GoodsQueryModel mGoodsModel) {
    return new StockLimitViewModel(stockLimitRepository, mGoodsModel);
  }
}
