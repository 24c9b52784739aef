/*
 * Sends group-row taps and launched-activity results from SortGroupActivity to its static
 * handlers; one instance covers both roles.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SortGroupListener
    implements BaseQuickAdapter.OnItemClickListener, ActivityResultCallback {
  public final SortGroupActivity activity;

  public SortGroupListener(SortGroupActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    SortGroupActivity.onGroupItemClick(activity, adapter, view, position);
  }

  @Override
  public void onActivityResult(Object result) {
    SortGroupActivity.onActivityResult(activity, (ActivityResult) result);
  }
}
