/*
 * Sends OrderPickingOrderDetailActivity's list events to its static handlers. Clicks on a child
 * view inside a row and clicks on the whole row go to two separate methods.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class OrderPickingOrderDetailItemListener
    implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
  public final OrderPickingOrderDetailActivity activity;

  public OrderPickingOrderDetailItemListener(OrderPickingOrderDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    OrderPickingOrderDetailActivity.onItemChildClick(activity, adapter, view, position);
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    OrderPickingOrderDetailActivity.onItemRowClick(activity, adapter, view, position);
  }
}
