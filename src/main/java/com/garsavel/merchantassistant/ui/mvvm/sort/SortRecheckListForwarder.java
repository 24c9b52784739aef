/*
 * Two-argument callback for SortRecheckListActivity rows that sends a position and a SortOrder
 * either to the row-click handler or to the row-action handler, depending on the constructor id.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder;

import kotlin.jvm.functions.Function2;

public final class SortRecheckListForwarder implements Function2 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final SortRecheckListActivity activity;

  public SortRecheckListForwarder(SortRecheckListActivity activity, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch ($$delegatingId) {
      case 0:
        // first must be a non-null Integer, since it is unboxed, and second a SortOrder or null.
        return SortRecheckListActivity.onOrderItemClick(activity, (int) first, (SortOrder) second);
      default:
        return SortRecheckListActivity.onOrderItemAction(activity, (int) first, (SortOrder) second);
    }
  }
}
