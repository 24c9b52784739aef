/*
 * Supplies property view models for injection. On each get call it asks the repository provider
 * for a repository and passes it to the view model constructor; create and newInstance are the
 * static entry points.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty;

import javax.inject.Provider;

public final class PurchaseGoodsPropertyViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  private PurchaseGoodsPropertyViewModel_Factory(
      Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PurchaseGoodsPropertyViewModel get() {
    // Whether the repository is new or shared depends only on the provider passed to create.
    return newInstance((PurchaseGoodsPropertyRepository) repositoryProvider.get());
  }

  public static PurchaseGoodsPropertyViewModel_Factory create(
      Provider repositoryProvider) {
    return new PurchaseGoodsPropertyViewModel_Factory(repositoryProvider);
  }

  public static PurchaseGoodsPropertyViewModel newInstance(
      PurchaseGoodsPropertyRepository repository) {
    return new PurchaseGoodsPropertyViewModel(repository);
  }
}
