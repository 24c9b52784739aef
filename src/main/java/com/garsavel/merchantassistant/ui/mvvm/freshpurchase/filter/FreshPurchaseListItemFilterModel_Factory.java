package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

public final class FreshPurchaseListItemFilterModel_Factory {
  private final lg.d_2 repositoryProvider;

  private FreshPurchaseListItemFilterModel_Factory(
      lg.d_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is taken from the provider on each call, while the item array comes from the
   * caller at creation time.
   */
  public FreshPurchaseListItemFilterModel get(String[] freshPurchaseItemArray) {
    return newInstance((FreshPurchaseListItemFilterRepository) repositoryProvider.get(), freshPurchaseItemArray);
  }

  public static FreshPurchaseListItemFilterModel_Factory create(
      lg.d_2 repositoryProvider) {
    return new FreshPurchaseListItemFilterModel_Factory(repositoryProvider);
  }

  public static FreshPurchaseListItemFilterModel newInstance(
      FreshPurchaseListItemFilterRepository repository, String[] freshPurchaseItemArray) {
    return new FreshPurchaseListItemFilterModel(repository, freshPurchaseItemArray);
  }
}
