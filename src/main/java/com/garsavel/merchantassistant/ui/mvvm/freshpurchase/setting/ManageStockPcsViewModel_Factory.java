/*
 * Builds ManageStockPcsViewModel from a FreshPurchaseModel and a ManageStockPcsRepository, each
 * taken from its own provider. create wraps the two providers in a new factory on every call. get
 * resolves both providers per call and passes the results to newInstance, which calls the
 * constructor.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;

public final class ManageStockPcsViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider freshPurchaseModelProvider;

  private final javax.inject.Provider repositoryProvider;

  private ManageStockPcsViewModel_Factory(javax.inject.Provider freshPurchaseModelProvider,
      javax.inject.Provider repositoryProvider) {
    this.freshPurchaseModelProvider = freshPurchaseModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManageStockPcsViewModel get() {
    // The model provider is queried before the repository provider. Each get yields a new view
    // model, and the casts throw if a provider returns another type.
    return newInstance((FreshPurchaseModel) freshPurchaseModelProvider.get(), (ManageStockPcsRepository) repositoryProvider.get());
  }

  public static ManageStockPcsViewModel_Factory create(
      javax.inject.Provider freshPurchaseModelProvider,
      javax.inject.Provider repositoryProvider) {
    return new ManageStockPcsViewModel_Factory(freshPurchaseModelProvider, repositoryProvider);
  }

  public static ManageStockPcsViewModel newInstance(FreshPurchaseModel freshPurchaseModel,
      ManageStockPcsRepository repository) {
    return new ManageStockPcsViewModel(freshPurchaseModel, repository);
  }
}
