/*
 * Zero-argument callback bound to one SortOrder and its list position, both fixed at construction.
 * When invoked, it runs either the terminate action or the continue action of
 * SortOrderListActivity for that order.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder;

import kotlin.jvm.functions.Function0;

public final class SortOrderListRunnable implements Function0 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final SortOrderListActivity activity;

  /**
   * Row index captured with the order; it is not checked against the current list when invoke
   * runs.
   */
  public final int position;

  public final SortOrder order;

  public SortOrderListRunnable(SortOrderListActivity activity, int position, SortOrder order, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
    this.position = position;
    this.order = order;
  }

  @Override
  public final Object invoke() {
    switch ($$delegatingId) {
      case 0:
        return SortOrderListActivity.onTerminatedOrderClick(activity, position, order);
      // Any id other than 0 continues the order.
      default:
        return SortOrderListActivity.onContinueOrderClick(activity, position, order);
    }
  }
}
