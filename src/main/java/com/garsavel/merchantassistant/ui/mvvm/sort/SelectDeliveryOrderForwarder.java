/*
 * Lets one Function1 class act as either the confirm-click handler or the order-list-loaded
 * handler of SelectDeliveryOrderActivity, depending on the constructor id.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.BaseData1;

import kotlin.jvm.functions.Function1;

public final class SelectDeliveryOrderForwarder implements Function1 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final SelectDeliveryOrderActivity activity;

  public SelectDeliveryOrderForwarder(SelectDeliveryOrderActivity activity, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    // Id 0 expects a TextView; every other id expects a BaseData1, so a wrong pairing throws
    // ClassCastException.
    switch ($$delegatingId) {
      case 0:
        return SelectDeliveryOrderActivity.onConfirmClick(activity, (TextView) value);
      default:
        return SelectDeliveryOrderActivity.onOrderListLoaded(activity, (BaseData1) value);
    }
  }
}
