/*
 * Wraps six no-argument actions of the filter activity in one Function0 class. They run from
 * building the view model factory to the back, reset, confirm, supplier and category clicks, and
 * the index fixed at construction picks which one runs.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

import kotlin.jvm.functions.Function0;

public final class ActivitySupplier implements Function0 {
  public final int index;

  public final FreshPurchaseListItemFilterActivity activity;

  public ActivitySupplier(FreshPurchaseListItemFilterActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  // index selects which activity handler this shared lambda class forwards to
  @Override
  public final Object invoke() {
    // Values 0 to 4 map one to one, and 5 and any index outside 0 to 5 run the category click.
    switch (index) {
      case 0:
        return FreshPurchaseListItemFilterActivity.createViewModelFactory(activity);
      case 1:
        return FreshPurchaseListItemFilterActivity.handleBackClick(activity);
      case 2:
        return FreshPurchaseListItemFilterActivity.handleResetClick(activity);
      case 3:
        return FreshPurchaseListItemFilterActivity.handleConfirmClick(activity);
      case 4:
        return FreshPurchaseListItemFilterActivity.handleSupplierClick(activity);
      default:
        return FreshPurchaseListItemFilterActivity.handleCategoryClick(activity);
    }
  }
}
