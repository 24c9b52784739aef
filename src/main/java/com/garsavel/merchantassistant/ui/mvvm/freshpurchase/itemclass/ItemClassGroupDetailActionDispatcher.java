/*
 * Adapts the item-class group detail activity's click, result and view-binding handlers to
 * Function1 callbacks. Each instance holds the activity and an index, and invoke passes both the
 * activity and the cast argument to the matching static handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsavel.merchantassistant.net.response.ItemClsBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemClassGroupDetailActionDispatcher implements Function1 {
  public final int callbackIndex;

  public ItemClassGroupDetailActionDispatcher(FreshPurchaseItemClassGroupDetailActivity activity,
      int callbackIndex) {
    this.callbackIndex = callbackIndex;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p1) {
    // Indexes 0 to 7 map to specific handlers. Any other index, for example 8 or -1, falls to
    // onBottomTextBound and requires a TextView argument.
    switch (callbackIndex) {
    case 0:
      return FreshPurchaseItemClassGroupDetailActivity.handleItemClsClick(activity, (ItemClsBean) p1);
    case 1:
      return FreshPurchaseItemClassGroupDetailActivity.handleClsListResult(activity, (List) p1);
    case 2:
      return FreshPurchaseItemClassGroupDetailActivity.handleSearchResults(activity, (List) p1);
    case 3:
      return FreshPurchaseItemClassGroupDetailActivity.onBackClicked(activity, (ImageButton) p1);
    case 4:
      return FreshPurchaseItemClassGroupDetailActivity.onSaveClicked(activity, (TextView) p1);
    case 5:
      return FreshPurchaseItemClassGroupDetailActivity.onSwitchToggled(activity, (Boolean) p1);
    case 6:
      return FreshPurchaseItemClassGroupDetailActivity.onImageClicked(activity, (ImageView) p1);
    case 7:
      return FreshPurchaseItemClassGroupDetailActivity.onTitleBound(activity, (TextView) p1);
    default:
      return FreshPurchaseItemClassGroupDetailActivity.onBottomTextBound(activity, (TextView) p1);
    }
  }

  /**
   * Declared after the constructor but assigned there, so it is set before invoke can be called.
   */
  public final FreshPurchaseItemClassGroupDetailActivity activity;
}
