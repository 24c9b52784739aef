/*
 * Sends tab changes and launched-activity results from SortOrderListActivity to its static
 * handlers. Tab and TabViewLayout come from the base.orderlist package, not the ui.view.tabview
 * ones used elsewhere in this package.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SortOrderListListener
    implements TabViewLayout.CheckListener, ActivityResultCallback {
  public final SortOrderListActivity activity;

  public SortOrderListListener(SortOrderListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckListener(TabViewLayout view, Tab tab, int index) {
    SortOrderListActivity.onTabChecked(activity, view, tab, index);
  }

  @Override
  public void onActivityResult(Object result) {
    SortOrderListActivity.onActivityResultReceived(activity, (ActivityResult) result);
  }
}
