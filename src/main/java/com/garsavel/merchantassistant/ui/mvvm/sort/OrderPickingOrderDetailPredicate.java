/*
 * Acts as a three-argument callback for OrderPickingOrderDetailActivity that also carries a list
 * index fixed at construction. That index is placed before the three invoke arguments. The id
 * picks between the scan-quantity handler and the pick-quantity handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail;

import kotlin.jvm.functions.Function3;

public final class OrderPickingOrderDetailPredicate implements Function3 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final OrderPickingOrderDetailActivity activity;

  /**
   * Captured when the callback is built, so each instance stays tied to one position even if the
   * list changes later.
   */
  public final int index;

  public OrderPickingOrderDetailPredicate(OrderPickingOrderDetailActivity activity, int index,
      int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
    this.index = index;
  }

  @Override
  public final Object invoke(Object first, Object second, Object third) {
    switch ($$delegatingId) {
      case 0:
        // first must be an Integer and third a Double; a null in either throws
        // NullPointerException during unboxing.
        return OrderPickingOrderDetailActivity.onScanNumberConfirmed(activity, index, (int) first, (SortOrderDetail) second, (double) third);
      default:
        return OrderPickingOrderDetailActivity.onPickNumberConfirmed(activity, index, (int) first, (SortOrderDetail) second, (double) third);
    }
  }
}
