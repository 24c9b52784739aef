/*
 * Lets one Function1 class act as either the orders-loaded handler or the search-click handler of
 * SortOrderListActivity, depending on the constructor id.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.widget.ImageButton;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class SortOrderListForwarder implements Function1 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final SortOrderListActivity activity;

  public SortOrderListForwarder(SortOrderListActivity activity, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    // Id 0 needs a BaseData1; every other id needs an ImageButton.
    switch ($$delegatingId) {
      case 0:
        return SortOrderListActivity.onOrdersLoaded(activity, (BaseData1) value);
      default:
        return SortOrderListActivity.onSearchClick(activity, (ImageButton) value);
    }
  }
}
