package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import providers.Provider2;

/**
 * Each get() builds a new ViewModel with whatever repository the provider returns at that moment.
 */
public final class InventoryBatchDetailViewModel_Factory implements Provider2<InventoryBatchDetailViewModel> {
  private final Provider2<InventoryRepository> repositoryProvider;

  private InventoryBatchDetailViewModel_Factory(Provider2<InventoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventoryBatchDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static InventoryBatchDetailViewModel_Factory create(
      Provider2<InventoryRepository> repositoryProvider) {
    return new InventoryBatchDetailViewModel_Factory(repositoryProvider);
  }

  /**
   * Skips the provider, for callers that already hold a repository.
   */
  public static InventoryBatchDetailViewModel newInstance(InventoryRepository repository) {
    return new InventoryBatchDetailViewModel(repository);
  }
}
