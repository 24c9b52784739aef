/*
 * Passes popup filter choices, error-message callbacks and adapter row clicks to a
 * GoodsPickingOrderDetailActivity. Each event goes, with its arguments unchanged, to a static
 * handler on that activity. The class keeps no state besides the activity, so one instance can be
 * registered for all three roles.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.dialog.PickingFilterPopupWindow;
import com.garsavel.merchantassistant.ui.helper.CheckErrorMsgHelper;

public final class GoodsPickingForwarder
    implements PickingFilterPopupWindow.OnFilterSelectedListener, CheckErrorMsgHelper.CheckErrorCallback, BaseQuickAdapter.OnItemClickListener {
  /**
   * Set once in the constructor and passed as the first argument of every handler call below.
   */
  public final GoodsPickingOrderDetailActivity activity;

  public GoodsPickingForwarder(GoodsPickingOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onFilterSelected(PickingFilterPopupWindow.FilterType filterType) {
    GoodsPickingOrderDetailActivity.handleFilterSelected(activity, filterType);
  }

  @Override
  public void callback(int errorMsgId) {
    GoodsPickingOrderDetailActivity.handleCheckError(activity, errorMsgId);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    GoodsPickingOrderDetailActivity.handleItemClick(activity, adapter, view, position);
  }
}
