/*
 * Builds InventoryBatchDetailViewModel objects: each get() call takes an InventoryRepository from
 * the held provider and passes it to the constructor through newInstance, while create() wraps a
 * provider in a new factory.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import javax.inject.Provider;

public final class InventoryBatchDetailViewModel_Factory implements Provider<InventoryBatchDetailViewModel> {
  private final Provider<InventoryRepository> repositoryProvider;

  private InventoryBatchDetailViewModel_Factory(Provider<InventoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventoryBatchDetailViewModel get() {
    // Each call builds a new ViewModel; whether the repository is shared depends on the supplied
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static InventoryBatchDetailViewModel_Factory create(
      Provider<InventoryRepository> repositoryProvider) {
    return new InventoryBatchDetailViewModel_Factory(repositoryProvider);
  }

  public static InventoryBatchDetailViewModel newInstance(InventoryRepository repository) {
    return new InventoryBatchDetailViewModel(repository);
  }
}
