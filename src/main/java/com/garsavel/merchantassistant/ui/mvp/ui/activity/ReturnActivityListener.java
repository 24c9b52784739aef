/*
 * Connects adapter item clicks and a generic callback to static handlers on ReturnActivity. Item
 * clicks pass through unchanged, while callBack expects an ActivityResult and throws
 * ClassCastException for any other non-null object.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;

public final class ReturnActivityListener implements Callback, BaseQuickAdapter.OnItemClickListener {
  public final ReturnActivity activity;

  public ReturnActivityListener(ReturnActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    ReturnActivity.onReturnItemClick(activity, adapter, view, position);
  }

  @Override
  public void callBack(Object result) {
    ReturnActivity.handleActivityResult(activity, (ActivityResult) result);
  }
}
