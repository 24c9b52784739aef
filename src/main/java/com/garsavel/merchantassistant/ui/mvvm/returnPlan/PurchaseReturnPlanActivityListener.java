/*
 * Single object that adapts three callback interfaces (tab check, list item child click and
 * activity result) by forwarding each call to a static handler on the activity it holds. Each
 * handler receives that activity as its first argument, followed by the callback's own arguments
 * unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.orderlist.Tab;
import com.garsavel.merchantassistant.base.orderlist.TabViewLayout;

public final class PurchaseReturnPlanActivityListener implements
        TabViewLayout.CheckListener,
        BaseQuickAdapter.OnItemChildClickListener,
        ActivityResultCallback {
  /**
   * The activity passed to every handler; it is fixed at construction.
   */
  public final PurchaseReturnPlanActivity activity;

  public PurchaseReturnPlanActivityListener(PurchaseReturnPlanActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckListener(TabViewLayout parent, Tab tabBean, int position) {
    PurchaseReturnPlanActivity.handleTabCheck(activity, parent, tabBean, position);
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    PurchaseReturnPlanActivity.handleItemChildClick(activity, adapter, view, position);
  }

  @Override
  public void onActivityResult(Object result) {
    // The raw result is cast to ActivityResult, so a registration that delivers any other type
    // throws ClassCastException here.
    PurchaseReturnPlanActivity.handleActivityResult(activity, (ActivityResult) result);
  }

}
