/*
 * Sends a click to one of nine static handlers on DeliveryReturnDetailActivity, chosen by the
 * index given at construction. Each clickable view gets its own instance carrying its index. The
 * activity and the clicked View are passed on unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class DeliveryReturnDetailClickListener implements View.OnClickListener {
  public final int index;
  public final DeliveryReturnDetailActivity activity;

  public DeliveryReturnDetailClickListener(DeliveryReturnDetailActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        DeliveryReturnDetailActivity.onDetailViewClick0(activity, view);
        break;
      case 1:
        DeliveryReturnDetailActivity.onDetailViewClick1(activity, view);
        break;
      case 2:
        DeliveryReturnDetailActivity.onDetailViewClick2(activity, view);
        break;
      case 3:
        DeliveryReturnDetailActivity.onDetailViewClick3(activity, view);
        break;
      case 4:
        DeliveryReturnDetailActivity.onDetailViewClick4(activity, view);
        break;
      case 5:
        DeliveryReturnDetailActivity.onDetailViewClick5(activity, view);
        break;
      case 6:
        DeliveryReturnDetailActivity.onDetailViewClick6(activity, view);
        break;
      case 7:
        DeliveryReturnDetailActivity.onDetailViewClick7(activity, view);
        break;
      // Indices 0 to 7 map to the matching handler. Index 8 and every other value, including
      // negatives, go to the ninth handler, so a wrong index selects that handler instead of
      // failing.
      default:
        DeliveryReturnDetailActivity.onDetailViewClick8(activity, view);

    }
  }
}
