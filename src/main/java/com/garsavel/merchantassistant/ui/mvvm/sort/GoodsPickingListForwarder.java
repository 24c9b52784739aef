/*
 * Lets one Function2 class serve as several two-argument callbacks of
 * GoodsPickingOrderDetailActivity, picking the handler by the id given at construction. Both
 * arguments are cast to the types that handler expects before the call, and its result is returned
 * as is.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class GoodsPickingListForwarder implements Function2 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final GoodsPickingOrderDetailActivity activity;

  public GoodsPickingListForwarder(GoodsPickingOrderDetailActivity activity, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    // Ids 0, 1 and 2 have their own cases; every other id, such as 3 or -1, falls to default.
    switch ($$delegatingId) {
      case 0:
        return GoodsPickingOrderDetailActivity.handleScanResult(activity, (List) first, (String) second);
      case 1:
        // (int) and (double) on an Object unbox an Integer and a Double: a null throws
        // NullPointerException, and an Integer 5 in second throws ClassCastException instead of
        // widening to 5.0.
        return GoodsPickingOrderDetailActivity.onQuantityConfirmed(activity, (int) first, (double) second);
      case 2:
        return GoodsPickingOrderDetailActivity.onQuantityChanged(activity, (int) first, (double) second);
      default:
        return GoodsPickingOrderDetailActivity$initScanGoodsView$1.onScanQuantityConfirmed(activity, (int) first, (double) second);
    }
  }
}
