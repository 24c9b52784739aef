/*
 * Supplies InventoryBatchListPresenter objects: get() pulls an InventoryRepository from the stored
 * provider on each call and builds a new presenter through newInstance, and create() wraps the
 * provider.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import javax.inject.Provider;

public final class InventoryBatchListPresenter_Factory implements Provider<InventoryBatchListPresenter> {
  private final Provider<InventoryRepository> repositoryProvider;

  private InventoryBatchListPresenter_Factory(Provider<InventoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InventoryBatchListPresenter get() {
    // Each call builds a fresh presenter; whether the repository is shared depends on the
    // provider.
    return newInstance(repositoryProvider.get());
  }

  public static InventoryBatchListPresenter_Factory create(
      Provider<InventoryRepository> repositoryProvider) {
    return new InventoryBatchListPresenter_Factory(repositoryProvider);
  }

  public static InventoryBatchListPresenter newInstance(InventoryRepository repository) {
    return new InventoryBatchListPresenter(repository);
  }
}
