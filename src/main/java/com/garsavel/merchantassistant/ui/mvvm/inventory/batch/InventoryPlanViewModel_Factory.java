package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import providers.Provider2;

/**
 * Each get() builds a new ViewModel with whatever repository the provider returns at that moment.
 */
public final class InventoryPlanViewModel_Factory implements Provider2<InventoryPlanViewModel> {
  private final Provider2<InventoryRepository> repositoryProvider;

  private InventoryPlanViewModel_Factory(Provider2<InventoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventoryPlanViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static InventoryPlanViewModel_Factory create(
      Provider2<InventoryRepository> repositoryProvider) {
    return new InventoryPlanViewModel_Factory(repositoryProvider);
  }

  /**
   * Skips the provider, for callers that already hold a repository.
   */
  public static InventoryPlanViewModel newInstance(InventoryRepository repository) {
    return new InventoryPlanViewModel(repository);
  }
}
