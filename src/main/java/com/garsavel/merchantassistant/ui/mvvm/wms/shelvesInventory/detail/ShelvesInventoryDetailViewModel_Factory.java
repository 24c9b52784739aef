/*
 * Builds ShelvesInventoryDetailViewModel through javax.inject.Provider, taking its
 * RestockRepository from a wrapped provider. Each create call wraps the given provider in a new
 * factory. Each get asks that provider for a repository, casts it, and passes it to newInstance,
 * so the view model receives whatever instance the provider returns.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail;

import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockRepository;

import javax.inject.Provider;

public final class ShelvesInventoryDetailViewModel_Factory implements Provider {
  private final Provider restockRepositoryProvider;

  private ShelvesInventoryDetailViewModel_Factory(
      Provider restockRepositoryProvider) {
    this.restockRepositoryProvider = restockRepositoryProvider;
  }

  @Override
  public ShelvesInventoryDetailViewModel get() {
    // The cast throws ClassCastException if the wrapped provider yields something other than a
    // RestockRepository.
    return newInstance((RestockRepository) restockRepositoryProvider.get());
  }

  public static ShelvesInventoryDetailViewModel_Factory create(
      Provider restockRepositoryProvider) {
    return new ShelvesInventoryDetailViewModel_Factory(restockRepositoryProvider);
  }

  public static ShelvesInventoryDetailViewModel newInstance(RestockRepository restockRepository) {
    return new ShelvesInventoryDetailViewModel(restockRepository);
  }
}
