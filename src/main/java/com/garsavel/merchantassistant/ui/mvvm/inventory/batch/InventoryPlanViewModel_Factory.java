/*
 * Creates InventoryPlanViewModel objects: get() asks the stored provider for an
 * InventoryRepository each time and builds a new ViewModel through newInstance, and create() wraps
 * the provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import javax.inject.Provider;

public final class InventoryPlanViewModel_Factory implements Provider<InventoryPlanViewModel> {
  private final Provider<InventoryRepository> repositoryProvider;

  private InventoryPlanViewModel_Factory(Provider<InventoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventoryPlanViewModel get() {
    // A new ViewModel comes from every call; whether the repository is shared depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static InventoryPlanViewModel_Factory create(
      Provider<InventoryRepository> repositoryProvider) {
    return new InventoryPlanViewModel_Factory(repositoryProvider);
  }

  public static InventoryPlanViewModel newInstance(InventoryRepository repository) {
    return new InventoryPlanViewModel(repository);
  }
}
