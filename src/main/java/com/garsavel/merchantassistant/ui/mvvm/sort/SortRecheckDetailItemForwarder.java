/*
 * Callback for one header row of SortRecheckDetailActivity's list; the header is fixed at
 * construction and passed to each handler. Id 0 handles a receipt-print outcome on the activity.
 * Ids 1 and above run print actions defined on SortRecheckDetailActivity$initAdapter$1.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class SortRecheckDetailItemForwarder implements Function1 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final SortRecheckDetailActivity activity;

  /**
   * Row data this callback acts on; every branch passes it right after the activity.
   */
  public final SortRecheckDetailActivity.ItemHeader header;

  public SortRecheckDetailItemForwarder(SortRecheckDetailActivity activity,
      SortRecheckDetailActivity.ItemHeader header, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
    this.header = header;
  }

  @Override
  public final Object invoke(Object value) {
    switch ($$delegatingId) {
      case 0:
        // The double cast unboxes the value to a primitive boolean, so a null throws
        // NullPointerException.
        return SortRecheckDetailActivity.handleReceiptPrintResult(activity, header, (boolean) (Boolean) value);
      case 1:
        // Both click branches take a TextView; any id other than 0 or 1 prints a box.
        return SortRecheckDetailActivity$initAdapter$1.printReceiptAction(activity, header, (TextView) value);
      default:
        return SortRecheckDetailActivity$initAdapter$1.printBoxAction(activity, header, (TextView) value);
    }
  }
}
