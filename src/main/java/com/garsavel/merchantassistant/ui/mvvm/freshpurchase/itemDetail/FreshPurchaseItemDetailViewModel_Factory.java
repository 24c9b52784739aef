package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail;

import lg.d_2;

public final class FreshPurchaseItemDetailViewModel_Factory implements d_2 {
  private final d_2 repositoryProvider;

  private FreshPurchaseItemDetailViewModel_Factory(
      d_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FreshPurchaseItemDetailViewModel get() {
    // The repository is pulled from repositoryProvider on every call, so each view model gets
    // whatever that provider returns at that moment. The cast throws if it returns another type.
    return newInstance((FreshPurchaseItemDetailRepository) repositoryProvider.get());
  }

  /**
   * The provider is stored without a null check; a null provider only fails later, in get().
   */
  public static FreshPurchaseItemDetailViewModel_Factory create(
      d_2 repositoryProvider) {
    return new FreshPurchaseItemDetailViewModel_Factory(repositoryProvider);
  }

  public static FreshPurchaseItemDetailViewModel newInstance(
      FreshPurchaseItemDetailRepository repository) {
    return new FreshPurchaseItemDetailViewModel(repository);
  }
}
