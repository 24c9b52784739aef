/*
 * Builds the item detail view model by taking a repository from the injected provider on each get
 * call. Whether that repository is new or shared depends entirely on the provider passed to
 * create.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail;

import javax.inject.Provider;

public final class FreshPurchaseItemDetailViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  private FreshPurchaseItemDetailViewModel_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FreshPurchaseItemDetailViewModel get() {
    // The provider is raw, so this cast is unchecked and throws a ClassCastException if the
    // provider yields any other type.
    return newInstance((FreshPurchaseItemDetailRepository) repositoryProvider.get());
  }

  public static FreshPurchaseItemDetailViewModel_Factory create(
      Provider repositoryProvider) {
    return new FreshPurchaseItemDetailViewModel_Factory(repositoryProvider);
  }

  public static FreshPurchaseItemDetailViewModel newInstance(
      FreshPurchaseItemDetailRepository repository) {
    return new FreshPurchaseItemDetailViewModel(repository);
  }
}
