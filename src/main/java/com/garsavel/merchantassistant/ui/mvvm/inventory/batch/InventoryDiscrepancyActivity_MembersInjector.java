package com.garsavel.merchantassistant.ui.mvvm.inventory.batch;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills InventoryDiscrepancyActivity's repository field: injectMembers reads an
 * InventoryRepository from the provider and passes it to the static injectRepository, which
 * assigns the field directly.
 */
public final class InventoryDiscrepancyActivity_MembersInjector implements MembersInjector<InventoryDiscrepancyActivity> {
  private final Provider<InventoryRepository> repositoryProvider;

  private InventoryDiscrepancyActivity_MembersInjector(
      Provider<InventoryRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(InventoryDiscrepancyActivity instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<InventoryDiscrepancyActivity> create(
      Provider<InventoryRepository> repositoryProvider) {
    return new InventoryDiscrepancyActivity_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(InventoryDiscrepancyActivity instance,
      InventoryRepository repository) {
    // A plain field write, so the activity's repository field must be visible from this package,
    // and each call replaces the previous value.
    instance.repository = repository;
  }
}
