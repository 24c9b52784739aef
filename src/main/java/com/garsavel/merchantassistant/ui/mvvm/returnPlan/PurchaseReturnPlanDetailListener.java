/*
 * Adapter child-click listener and util Callback combined in one object, each forwarding to a
 * static method of the detail activity it holds.
 */
package com.garsavel.merchantassistant.ui.mvvm.returnPlan;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.util.Callback;

public final class PurchaseReturnPlanDetailListener implements BaseQuickAdapter.OnItemChildClickListener, Callback {
  public final PurchaseReturnPlanDetailActivity activity;

  public PurchaseReturnPlanDetailListener(PurchaseReturnPlanDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    // Position is passed through unchanged, so it indexes the adapter's data as the adapter
    // reports it.
    PurchaseReturnPlanDetailActivity.onItemChildClick(activity, adapter, view, position);
  }

  @Override
  public void callBack(Object data) {
    // Assumes every callback payload is a DetailBean; any other type throws ClassCastException.
    PurchaseReturnPlanDetailActivity.interceptArrange(activity, (DetailBean) data);
  }

}
