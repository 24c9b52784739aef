/*
 * Adapts one Callback class to three ActivityResult handlers on the filter activity. The
 * constructor fixes the activity and a branch number, and each callBack casts its argument to
 * ActivityResult and passes it on with that activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

import com.garsavel.merchantassistant.util.Callback;

public final class ActivityCallback implements Callback {
  public final int index;

  public final FreshPurchaseListItemFilterActivity activity;

  public ActivityCallback(FreshPurchaseListItemFilterActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  // index selects which activity result handler this shared callback class forwards to
  @Override
  public final void callBack(Object p1) {
    // Index 0 goes to the supplier handler and 1 to the category handler. Any other value,
    // including a negative one, falls to the item handler.
    switch (index) {
      case 0:
        FreshPurchaseListItemFilterActivity.handleSupplierResult(activity, (androidx.activity.result.ActivityResult) p1);
        return;
      case 1:
        FreshPurchaseListItemFilterActivity.handleCategoryResult(activity, (androidx.activity.result.ActivityResult) p1);
        return;
      default:
        FreshPurchaseListItemFilterActivity.handleItemResult(activity, (androidx.activity.result.ActivityResult) p1);
        return;
    }
  }
}
