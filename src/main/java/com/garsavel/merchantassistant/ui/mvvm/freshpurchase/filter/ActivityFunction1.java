/*
 * Routes one Kotlin Function1 class to four click and selection handlers on the filter activity,
 * picked by the index fixed at construction. invoke casts its single argument to the type the
 * chosen handler takes and returns that handler's result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

import com.garsavel.merchantassistant.net.request.FreshPrSupInfo;
import com.garsavel.merchantassistant.net.response.FreshPurchaseClsConvertItem;

import kotlin.jvm.functions.Function1;

public final class ActivityFunction1 implements Function1 {
  public final int index;

  public final FreshPurchaseListItemFilterActivity activity;

  public ActivityFunction1(FreshPurchaseListItemFilterActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  // index selects which activity handler this shared lambda class forwards to
  @Override
  public final Object invoke(Object p1) {
    // Index 0 expects a FreshPrSupInfo, while 1, 2 and every other value expect a
    // FreshPurchaseClsConvertItem. A mismatched argument throws ClassCastException here, before it
    // reaches the activity.
    switch (index) {
      case 0:
        return FreshPurchaseListItemFilterActivity.handleSupplierSelected(activity, (FreshPrSupInfo) p1);
      case 1:
        return FreshPurchaseListItemFilterActivity.handleCategoryItemClick(activity, (FreshPurchaseClsConvertItem) p1);
      case 2:
        return FreshPurchaseListItemFilterActivity.handleSubCategoryItemClick(activity, (FreshPurchaseClsConvertItem) p1);
      default:
        return FreshPurchaseListItemFilterActivity.handleConvertItemClick(activity, (FreshPurchaseClsConvertItem) p1);
    }
  }
}
