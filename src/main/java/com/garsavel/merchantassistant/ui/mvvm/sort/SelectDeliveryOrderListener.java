/*
 * Passes order-list row taps and tab selection changes from SelectDeliveryOrderActivity's views to
 * its static handlers. One instance can be registered as both listeners.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.ui.view.tabview.Tab;
import com.garsavel.merchantassistant.ui.view.tabview.TabViewLayout;

public final class SelectDeliveryOrderListener
    implements BaseQuickAdapter.OnItemClickListener, TabViewLayout.CheckListener {
  public final SelectDeliveryOrderActivity activity;

  public SelectDeliveryOrderListener(SelectDeliveryOrderActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    SelectDeliveryOrderActivity.onOrderItemClick(activity, adapter, view, position);
  }

  @Override
  public void onCheckListener(TabViewLayout view, Tab tab, int index) {
    SelectDeliveryOrderActivity.onTabChecked(activity, view, tab, index);
  }
}
