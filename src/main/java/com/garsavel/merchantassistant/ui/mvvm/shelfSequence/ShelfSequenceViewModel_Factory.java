/*
 * Supplies ShelfSequenceViewModel instances, pulling a ShelfSequenceRepository from the held
 * provider on each get() call and handing it to the constructor through newInstance.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import javax.inject.Provider;

public final class ShelfSequenceViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  private ShelfSequenceViewModel_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShelfSequenceViewModel get() {
    // Whether the repository is shared depends on the provider passed to create(); this class
    // itself caches nothing.
    return newInstance((ShelfSequenceRepository) repositoryProvider.get());
  }

  public static ShelfSequenceViewModel_Factory create(
      Provider repositoryProvider) {
    return new ShelfSequenceViewModel_Factory(repositoryProvider);
  }

  public static ShelfSequenceViewModel newInstance(ShelfSequenceRepository repository) {
    return new ShelfSequenceViewModel(repository);
  }
}
