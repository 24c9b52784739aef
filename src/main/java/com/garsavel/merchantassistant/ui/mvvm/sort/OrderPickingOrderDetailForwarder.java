/*
 * Lets one Function1 class serve as fourteen single-argument callbacks of
 * OrderPickingOrderDetailActivity, chosen by the constructor id. Ids 0 and 1 compute values from a
 * SortOrderDetail, ids 2 to 5 and 7 react to view clicks, and the rest handle BaseData1 responses
 * or HttpResult errors. invoke casts the argument for its handler and returns that handler's
 * result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.widget.ImageButton;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail;

import kotlin.jvm.functions.Function1;

public final class OrderPickingOrderDetailForwarder implements Function1 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final OrderPickingOrderDetailActivity activity;

  public OrderPickingOrderDetailForwarder(OrderPickingOrderDetailActivity activity, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    // Expected argument per id: 0 and 1 SortOrderDetail; 2 to 5 TextView; 7 ImageButton; 10 and 12
    // HttpResult; 6, 8, 9, 11 and default BaseData1. A mismatch throws ClassCastException.
    switch ($$delegatingId) {
      case 0:
        // Ids 0 and 1 take the same detail type but go to two handlers, one of them for the scan
        // path.
        return OrderPickingOrderDetailActivity.getUnPickMaxValue(activity, (SortOrderDetail) value);
      case 1:
        return OrderPickingOrderDetailActivity.getUnPickMaxValueForScan(activity, (SortOrderDetail) value);
      case 2:
        return OrderPickingOrderDetailActivity.onPrintCartonClick(activity, (TextView) value);
      case 3:
        return OrderPickingOrderDetailActivity.onPrintPlasticClick(activity, (TextView) value);
      case 4:
        return OrderPickingOrderDetailActivity.onFinishButtonClick(activity, (TextView) value);
      case 5:
        return OrderPickingOrderDetailActivity.onDeleteBoxClick(activity, (TextView) value);
      case 6:
        return OrderPickingOrderDetailActivity.onSaveSuccess(activity, (BaseData1) value);
      case 7:
        return OrderPickingOrderDetailActivity.onMoreMenuClick(activity, (ImageButton) value);
      case 8:
        return OrderPickingOrderDetailActivity.onDeleteBoxDone(activity, (BaseData1) value);
      case 9:
        return OrderPickingOrderDetailActivity.onSortOrderDetailLoaded(activity, (BaseData1) value);
      case 10:
        return OrderPickingOrderDetailActivity.onSaveFailed(activity, (HttpResult) value);
      case 11:
        return OrderPickingOrderDetailActivity.onFinishSortSuccess(activity, (BaseData1) value);
      case 12:
        return OrderPickingOrderDetailActivity.onRecheckError(activity, (HttpResult) value);
      // Id 13 and any id outside 0 to 12 handle the print-box result.
      default:
        return OrderPickingOrderDetailActivity.onPrintBoxResult(activity, (BaseData1) value);
    }
  }
}
