/*
 * Builds ShelfSelectViewModel instances for Hilt. create stores a provider of the repository, and
 * each get asks that provider for a repository and passes it to newInstance, so every get call
 * yields a new view model.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository;

public final class ShelfSelectViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider repositoryProvider;

  private ShelfSelectViewModel_Factory(javax.inject.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShelfSelectViewModel get() {
    // A provider that returns any other type fails here with ClassCastException.
    return newInstance((ShelfInventoryQueryRepository) repositoryProvider.get());
  }

  public static ShelfSelectViewModel_Factory create(javax.inject.Provider repositoryProvider) {
    return new ShelfSelectViewModel_Factory(repositoryProvider);
  }

  public static ShelfSelectViewModel newInstance(ShelfInventoryQueryRepository repository) {
    return new ShelfSelectViewModel(repository);
  }
}
