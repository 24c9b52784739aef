/*
 * Supplies StoreListViewModel instances: each get() pulls a StoreListRepository from the wrapped
 * provider and passes it to a new view model. NewInstance builds one directly from a given
 * repository.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.setting.store;

import javax.inject.Provider;

public final class StoreListViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  private StoreListViewModel_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StoreListViewModel get() {
    // Throws ClassCastException if the provider yields something other than a StoreListRepository.
    return newInstance((StoreListRepository) repositoryProvider.get());
  }

  public static StoreListViewModel_Factory create(
      Provider repositoryProvider) {
    return new StoreListViewModel_Factory(repositoryProvider);
  }

  public static StoreListViewModel newInstance(StoreListRepository repository) {
    return new StoreListViewModel(repository);
  }
}
