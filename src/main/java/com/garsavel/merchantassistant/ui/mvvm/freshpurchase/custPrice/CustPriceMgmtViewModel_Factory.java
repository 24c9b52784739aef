package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

import lg.d_2;

/**
 * Builds the view model from repositoryProvider. Each get() fetches the repository again, and the
 * cast throws if the provider yields another type.
 */
public final class CustPriceMgmtViewModel_Factory implements d_2 {
  private final d_2 repositoryProvider;

  private CustPriceMgmtViewModel_Factory(d_2 repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustPriceMgmtViewModel get() {
    return newInstance((CustPriceMgmtRepository) repositoryProvider.get());
  }

  public static CustPriceMgmtViewModel_Factory create(
      d_2 repositoryProvider) {
    return new CustPriceMgmtViewModel_Factory(repositoryProvider);
  }

  public static CustPriceMgmtViewModel newInstance(CustPriceMgmtRepository repository) {
    return new CustPriceMgmtViewModel(repository);
  }
}
