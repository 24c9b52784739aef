/*
 * Dispatches a click to one of six static handlers on SelectGoodsActivity, chosen by the index set
 * at construction, and passes along the activity and the clicked view. Each view that needs a
 * different action gets its own instance.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class SelectGoodsClickListener implements View.OnClickListener {
  public final int index;
  public final SelectGoodsActivity activity;

  public SelectGoodsClickListener(SelectGoodsActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        SelectGoodsActivity.onSelectGoodsViewClick0(activity, view);
        break;
      case 1:
        SelectGoodsActivity.onSelectGoodsViewClick1(activity, view);
        break;
      case 2:
        SelectGoodsActivity.onSelectGoodsViewClick2(activity, view);
        break;
      case 3:
        SelectGoodsActivity.onSelectGoodsViewClick3(activity, view);
        break;
      case 4:
        SelectGoodsActivity.onSelectGoodsViewClick4(activity, view);
        break;
      // Index 5 and any out-of-range value reach the sixth handler.
      default:
        SelectGoodsActivity.onSelectGoodsViewClick5(activity, view);

    }
  }
}
