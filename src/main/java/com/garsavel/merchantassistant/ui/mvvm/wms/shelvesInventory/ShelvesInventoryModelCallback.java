/*
 * Routes one untyped callback value into ShelvesInventoryListViewModel. Index 1 expects a
 * ShelvesInventoryListReq and passes it to applyRequest, index 0 sends an ActivityResult to
 * handleDetailResult, and any other index sends one to handleBatchResult.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

import com.garsavel.merchantassistant.util.Callback;

/**
 * Callback that forwards results to the list view model; the index selects which handler runs.
 */
public final class ShelvesInventoryModelCallback implements Callback {
  public final int index;

  public final ShelvesInventoryListViewModel model;

  public ShelvesInventoryModelCallback(ShelvesInventoryListViewModel model, int index) {
    this.index = index;
    this.model = model;
  }

  @Override
  public final void callBack(Object obj) {
    // A value of the wrong type for the index throws ClassCastException before any handler runs.
    switch (this.index) {
      case 0:
        ShelvesInventoryListScreenKt.handleDetailResult(this.model, (androidx.activity.result.ActivityResult) obj);
        return;
      case 1:
        ShelvesInventoryListScreenKt.applyRequest(this.model, (ShelvesInventoryListReq) obj);
        return;
      default:
        ShelvesInventoryListScreenKt.handleBatchResult(this.model, (androidx.activity.result.ActivityResult) obj);
        return;
    }
  }
}
