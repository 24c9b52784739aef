/*
 * Builds CustPriceMgmtViewModel from a repository provider. create stores the provider, and every
 * get takes a repository from it and constructs a view model through newInstance.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

import javax.inject.Provider;

public final class CustPriceMgmtViewModel_Factory implements Provider {
  private final Provider repositoryProvider;

  /**
   * Private, so only create makes factories.
   */
  private CustPriceMgmtViewModel_Factory(Provider repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CustPriceMgmtViewModel get() {
    // Each call asks the provider again; a provider yielding another type fails the cast.
    return newInstance((CustPriceMgmtRepository) repositoryProvider.get());
  }

  public static CustPriceMgmtViewModel_Factory create(
      Provider repositoryProvider) {
    return new CustPriceMgmtViewModel_Factory(repositoryProvider);
  }

  public static CustPriceMgmtViewModel newInstance(CustPriceMgmtRepository repository) {
    return new CustPriceMgmtViewModel(repository);
  }
}
