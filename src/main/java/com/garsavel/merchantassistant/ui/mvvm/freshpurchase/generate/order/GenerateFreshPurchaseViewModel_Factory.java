/*
 * Builds GenerateFreshPurchaseViewModel from four providers, one per constructor dependency.
 * create captures the providers once; each get then asks every provider for a value and passes the
 * four results, cast to their model types, to newInstance. newInstance calls the view model
 * constructor directly, so code that already holds the models can skip the providers.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseSheetCostModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseModel;

public final class GenerateFreshPurchaseViewModel_Factory implements javax.inject.Provider {
  private final javax.inject.Provider freshPurchaseModelProvider;

  private final javax.inject.Provider generateFreshPurchaseModelProvider;

  private final javax.inject.Provider freshPurchaseSheetCostModelProvider;

  private final javax.inject.Provider generateFreshPurchaseInStorageModelProvider;

  /**
   * Private so instances come only from create; each provider is stored under the field that get
   * later reads for the matching view model argument.
   */
  private GenerateFreshPurchaseViewModel_Factory(
      javax.inject.Provider freshPurchaseModelProvider,
      javax.inject.Provider generateFreshPurchaseModelProvider,
      javax.inject.Provider freshPurchaseSheetCostModelProvider,
      javax.inject.Provider generateFreshPurchaseInStorageModelProvider) {
    this.freshPurchaseModelProvider = freshPurchaseModelProvider;
    this.generateFreshPurchaseModelProvider = generateFreshPurchaseModelProvider;
    this.freshPurchaseSheetCostModelProvider = freshPurchaseSheetCostModelProvider;
    this.generateFreshPurchaseInStorageModelProvider = generateFreshPurchaseInStorageModelProvider;
  }

  @Override
  public GenerateFreshPurchaseViewModel get() {
    // A provider returning an object of another type fails the matching cast with
    // ClassCastException; whether models are shared between view models depends on what each
    // provider returns.
    return newInstance((FreshPurchaseModel) freshPurchaseModelProvider.get(), (GenerateFreshPurchaseModel) generateFreshPurchaseModelProvider.get(), (FreshPurchaseSheetCostModel) freshPurchaseSheetCostModelProvider.get(), (GenerateFreshPurchaseInStorageModel) generateFreshPurchaseInStorageModelProvider.get());
  }

  public static GenerateFreshPurchaseViewModel_Factory create(
      javax.inject.Provider freshPurchaseModelProvider,
      javax.inject.Provider generateFreshPurchaseModelProvider,
      javax.inject.Provider freshPurchaseSheetCostModelProvider,
      javax.inject.Provider generateFreshPurchaseInStorageModelProvider) {
    return new GenerateFreshPurchaseViewModel_Factory(freshPurchaseModelProvider, generateFreshPurchaseModelProvider, freshPurchaseSheetCostModelProvider, generateFreshPurchaseInStorageModelProvider);
  }

  /**
   * Parameter order follows the view model constructor: fresh purchase model, order model, sheet
   * cost model, then in-storage model.
   */
  public static GenerateFreshPurchaseViewModel newInstance(FreshPurchaseModel freshPurchaseModel,
      GenerateFreshPurchaseModel generateFreshPurchaseModel,
      FreshPurchaseSheetCostModel freshPurchaseSheetCostModel,
      GenerateFreshPurchaseInStorageModel generateFreshPurchaseInStorageModel) {
    return new GenerateFreshPurchaseViewModel(freshPurchaseModel, generateFreshPurchaseModel, freshPurchaseSheetCostModel, generateFreshPurchaseInStorageModel);
  }
}
