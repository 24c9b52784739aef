/*
 * Sends two kinds of events to SortGroupEditorActivity: taps on a row's child view, handled as
 * deleting an operator, and results returned from a launched activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class SortGroupEditorItemListener
    implements BaseQuickAdapter.OnItemChildClickListener, ActivityResultCallback {
  public final SortGroupEditorActivity activity;

  public SortGroupEditorItemListener(SortGroupEditorActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    SortGroupEditorActivity.onDeleteOperatorClicked(activity, adapter, view, position);
  }

  @Override
  public void onActivityResult(Object result) {
    SortGroupEditorActivity.onOperatorResult(activity, (ActivityResult) result);
  }
}
