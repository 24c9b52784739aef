package com.garsavel.merchantassistant.ui.mvvm.marketing;

/**
 * Nothing is cached: each get asks the provider for a repository and builds a new view model.
 */
public final class PromotionEndListViewModel_Factory implements lg.d_2 {
  private final lg.d_2 repositoryProvider;

  private PromotionEndListViewModel_Factory(lg.d_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PromotionEndListViewModel get() {
    // Throws ClassCastException if the provider yields anything but a PromotionEndListRepository.
    return newInstance((PromotionEndListRepository) repositoryProvider.get());
  }

  public static PromotionEndListViewModel_Factory create(lg.d_2 repositoryProvider) {
    return new PromotionEndListViewModel_Factory(repositoryProvider);
  }

  public static PromotionEndListViewModel newInstance(PromotionEndListRepository repository) {
    return new PromotionEndListViewModel(repository);
  }
}
