/*
 * Builds ShelfManagerViewModel for Dagger. create() stores a repository provider, and each get()
 * pulls a ShelfManagerRepository from it and passes it to newInstance, which calls the view
 * model's constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.cargoSpaceManager;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ShelfManagerViewModel_Factory implements Provider<ShelfManagerViewModel> {
  private final Provider<ShelfManagerRepository> repositoryProvider;

  private ShelfManagerViewModel_Factory(Provider<ShelfManagerRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShelfManagerViewModel get() {
    // The repository is fetched anew on each get(), so whether view models share one depends on
    // the provider passed to create().
    return newInstance(repositoryProvider.get());
  }

  public static ShelfManagerViewModel_Factory create(
      Provider<ShelfManagerRepository> repositoryProvider) {
    return new ShelfManagerViewModel_Factory(repositoryProvider);
  }

  // Static path for callers that already hold a repository, bypassing the provider.
  public static ShelfManagerViewModel newInstance(ShelfManagerRepository repository) {
    return new ShelfManagerViewModel(repository);
  }
}
