/*
 * Builds FreshPurchaseListItemFilterModel instances by pairing a repository from the stored
 * provider with a String array from the caller. get fetches the repository and calls newInstance,
 * which callers can also use directly when they already have a repository.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

public final class FreshPurchaseListItemFilterModel_Factory {
  private final javax.inject.Provider repositoryProvider;

  private FreshPurchaseListItemFilterModel_Factory(
      javax.inject.Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public FreshPurchaseListItemFilterModel get(String[] freshPurchaseItemArray) {
    // Each model triggers its own repository lookup, so repositories are shared only if the
    // provider reuses them.
    return newInstance((FreshPurchaseListItemFilterRepository) repositoryProvider.get(), freshPurchaseItemArray);
  }

  public static FreshPurchaseListItemFilterModel_Factory create(
      javax.inject.Provider repositoryProvider) {
    return new FreshPurchaseListItemFilterModel_Factory(repositoryProvider);
  }

  public static FreshPurchaseListItemFilterModel newInstance(
      FreshPurchaseListItemFilterRepository repository, String[] freshPurchaseItemArray) {
    return new FreshPurchaseListItemFilterModel(repository, freshPurchaseItemArray);
  }
}
