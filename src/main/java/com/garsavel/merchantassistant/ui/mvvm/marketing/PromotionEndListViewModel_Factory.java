/*
 * Provider that makes a new PromotionEndListViewModel on each get(). It asks the stored provider
 * for the repository at that moment, not once at construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing;

public final class PromotionEndListViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider repositoryProvider;

  private PromotionEndListViewModel_Factory(javax.inject.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PromotionEndListViewModel get() {
    // The cast throws ClassCastException if the wrapped provider returns anything other than a
    // PromotionEndListRepository.
    return newInstance((PromotionEndListRepository) repositoryProvider.get());
  }

  public static PromotionEndListViewModel_Factory create(javax.inject.Provider repositoryProvider) {
    return new PromotionEndListViewModel_Factory(repositoryProvider);
  }

  public static PromotionEndListViewModel newInstance(PromotionEndListRepository repository) {
    return new PromotionEndListViewModel(repository);
  }
}
