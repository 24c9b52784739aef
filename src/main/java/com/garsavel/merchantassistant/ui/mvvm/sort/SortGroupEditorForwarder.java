/*
 * Lets one Function1 class serve as four callbacks of SortGroupEditorActivity: detail loaded, save
 * result, save click and branch chosen. The constructor id picks the callback; invoke casts the
 * value to that callback's type and returns its result unchanged.
 */
package com.garsavel.merchantassistant.ui.mvvm.sort;

import android.widget.TextView;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.ui.mvvm.entity.SortGroupDetail;

import kotlin.jvm.functions.Function1;

public final class SortGroupEditorForwarder implements Function1 {
  // Selects the callback that invoke() forwards to.
  public final int $$delegatingId;
  public final SortGroupEditorActivity activity;

  public SortGroupEditorForwarder(SortGroupEditorActivity activity, int $$id) {
    this.$$delegatingId = $$id;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object value) {
    // Argument types by id: 0 SortGroupDetail, 1 BaseData1, 2 TextView, default BranchInfo. Any id
    // above 2 or below 0 is treated as branch selection.
    switch ($$delegatingId) {
      case 0:
        return SortGroupEditorActivity.onDetailLoaded(activity, (SortGroupDetail) value);
      case 1:
        return SortGroupEditorActivity.onSaveResult(activity, (BaseData1) value);
      case 2:
        return SortGroupEditorActivity.onSaveClicked(activity, (TextView) value);
      default:
        return SortGroupEditorActivity.onBranchSelected(activity, (BranchInfo) value);
    }
  }
}
