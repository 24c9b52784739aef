/*
 * Routes a click to one of two static handlers on PurchaseInStorageBatchActivity based on the
 * fixed index. Index 0 picks the first handler, and every other value, including negatives, picks
 * the second.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class PurchaseInStorageBatchClickListener implements View.OnClickListener {
  public final int index;
  public final PurchaseInStorageBatchActivity activity;

  public PurchaseInStorageBatchClickListener(PurchaseInStorageBatchActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        PurchaseInStorageBatchActivity.onBatchViewClick0(activity, view);
        break;
      default:
        PurchaseInStorageBatchActivity.onBatchViewClick1(activity, view);

    }
  }
}
