/*
 * Builds CargoLocationListViewModel instances from three injected providers for a
 * SavedStateHandle, a CargoLocationListRepository and a ShelfInventoryQueryRepository. The factory
 * stores the providers rather than their values, so each get call asks every provider again and
 * then constructs a new view model through newInstance.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation;

import androidx.lifecycle.SavedStateHandle;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.ShelfInventoryQueryRepository;

import javax.inject.Provider;

public final class CargoLocationListViewModel_Factory implements Provider {
  private final Provider savedStateHandleProvider;

  private final Provider repositoryProvider;

  private final Provider shelfInventoryQueryRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private CargoLocationListViewModel_Factory(Provider savedStateHandleProvider,
      Provider repositoryProvider,
      Provider shelfInventoryQueryRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.shelfInventoryQueryRepositoryProvider = shelfInventoryQueryRepositoryProvider;
  }

  @Override
  public CargoLocationListViewModel get() {
    // The raw Provider fields return Object, so each result is cast; a provider yielding the wrong
    // type throws ClassCastException here, at get time, not when the factory is created.
    return newInstance((SavedStateHandle) savedStateHandleProvider.get(), (CargoLocationListRepository) repositoryProvider.get(), (ShelfInventoryQueryRepository) shelfInventoryQueryRepositoryProvider.get());
  }

  public static CargoLocationListViewModel_Factory create(
      Provider savedStateHandleProvider,
      Provider repositoryProvider,
      Provider shelfInventoryQueryRepositoryProvider) {
    return new CargoLocationListViewModel_Factory(savedStateHandleProvider, repositoryProvider, shelfInventoryQueryRepositoryProvider);
  }

  /**
   * Lets a caller that already holds all three dependencies build the view model without going
   * through providers.
   */
  public static CargoLocationListViewModel newInstance(SavedStateHandle savedStateHandle,
      CargoLocationListRepository repository,
      ShelfInventoryQueryRepository shelfInventoryQueryRepository) {
    return new CargoLocationListViewModel(savedStateHandle, repository, shelfInventoryQueryRepository);
  }
}
