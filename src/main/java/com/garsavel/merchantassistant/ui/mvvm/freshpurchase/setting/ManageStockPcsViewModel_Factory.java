package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;

/**
 * Keeps providers rather than instances, so each get() asks both of them again and builds a new
 * view model.
 */
public final class ManageStockPcsViewModel_Factory implements io.reactivex.functions.Consumer {
  private final io.reactivex.functions.Consumer freshPurchaseModelProvider;

  private final io.reactivex.functions.Consumer repositoryProvider;

  private ManageStockPcsViewModel_Factory(io.reactivex.functions.Consumer freshPurchaseModelProvider,
      io.reactivex.functions.Consumer repositoryProvider) {
    this.freshPurchaseModelProvider = freshPurchaseModelProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ManageStockPcsViewModel get() {
    // Throws ClassCastException if a provider yields another type. The order must match the
    // constructor: model first, then repository.
    return newInstance((FreshPurchaseModel) freshPurchaseModelProvider.get(), (ManageStockPcsRepository) repositoryProvider.get());
  }

  public static ManageStockPcsViewModel_Factory create(
      io.reactivex.functions.Consumer freshPurchaseModelProvider,
      io.reactivex.functions.Consumer repositoryProvider) {
    return new ManageStockPcsViewModel_Factory(freshPurchaseModelProvider, repositoryProvider);
  }

  public static ManageStockPcsViewModel newInstance(FreshPurchaseModel freshPurchaseModel,
      ManageStockPcsRepository repository) {
    return new ManageStockPcsViewModel(freshPurchaseModel, repository);
  }
}
