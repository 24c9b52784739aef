/*
 * Supplies ShelfInventoryQueryViewModel objects: create() wraps a repository provider, and each
 * get() asks that provider for a repository and builds a new view model around it through
 * newInstance().
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository;

import javax.inject.Provider;

/**
 * {@link ShelfInventoryQueryViewModel} 的 Hilt Factory。
 *
 * <p>每次调用 {@link #get()} 都会创建一份新实例。
 * <p><b>注意：此类为 Hilt 自动生成代码，请勿修改。</b></p>
 */
public final class ShelfInventoryQueryViewModel_Factory implements Provider {
  /**
   * A raw Provider; get() casts its result to ShelfInventoryQueryRepository, so a provider of
   * another type fails with ClassCastException.
   */
  private final Provider repositoryProvider;

  private ShelfInventoryQueryViewModel_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShelfInventoryQueryViewModel get() {
    // Whether view models share a repository depends on the provider; if it is
    // ShelfInventoryQueryRepository_Factory, each call also builds a new repository.
    return newInstance((ShelfInventoryQueryRepository) repositoryProvider.get());
  }

  public static ShelfInventoryQueryViewModel_Factory create(
      Provider repositoryProvider) {
    return new ShelfInventoryQueryViewModel_Factory(repositoryProvider);
  }

  public static ShelfInventoryQueryViewModel newInstance(
      ShelfInventoryQueryRepository repository) {
    return new ShelfInventoryQueryViewModel(repository);
  }
}
