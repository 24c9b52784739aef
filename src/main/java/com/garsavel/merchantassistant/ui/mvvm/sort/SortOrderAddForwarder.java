/*
 * Lets one Function1 class serve as nine callbacks of SortOrderAddActivity, chosen by the
 * constructor id. Id 0 takes loaded delivery-order detail, 1 a save response, 2 a scanned string,
 * 3 a chosen branch, and 4 to 8 clicks on individual views. invoke casts the value for its handler
 * and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortDeliveryOrderDetail;

import kotlin.jvm.functions.Function1;

public final class SortOrderAddForwarder implements Function1 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final SortOrderAddActivity activity;

  public SortOrderAddForwarder(SortOrderAddActivity activity, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    // A value whose class does not match the id, such as a String sent to id 4, throws
    // ClassCastException.
    switch ($$delegatingId) {
      case 0:
        return SortOrderAddActivity.onDeliveryOrderDetailLoaded(activity, (SortDeliveryOrderDetail) value);
      case 1:
        return SortOrderAddActivity.onSaveResult(activity, (BaseData1) value);
      case 2:
        // The scanned text arrives as a String; a null passes the cast and reaches onScanResult as
        // null.
        return SortOrderAddActivity.onScanResult(activity, (String) value);
      case 3:
        return SortOrderAddActivity.onBranchSelected(activity, (BranchInfo) value);
      case 4:
        return SortOrderAddActivity.onImageButtonClick(activity, (ImageButton) value);
      case 5:
        return SortOrderAddActivity.onImageViewClick(activity, (ImageView) value);
      case 6:
        return SortOrderAddActivity.onLayoutClick(activity, (ConstraintLayout) value);
      case 7:
        return SortOrderAddActivity.onSubmitClick(activity, (TextView) value);
      // Id 8 and any id outside 0 to 7 run the select handler, which also takes a TextView.
      default:
        return SortOrderAddActivity.onSelectClick(activity, (TextView) value);
    }
  }
}
