/*
 * Routes a click to one of seven static handlers on AddVipActivity, picked by the index fixed at
 * construction. Several views can share this class, each holding its own instance with its own
 * index.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class AddVipClickListener implements View.OnClickListener {
  public final int index;
  public final AddVipActivity activity;

  public AddVipClickListener(AddVipActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        AddVipActivity.onAddVipViewClick0(activity, view);
        break;
      case 1:
        AddVipActivity.onAddVipViewClick1(activity, view);
        break;
      case 2:
        AddVipActivity.onAddVipViewClick2(activity, view);
        break;
      case 3:
        AddVipActivity.onAddVipViewClick3(activity, view);
        break;
      case 4:
        AddVipActivity.onAddVipViewClick4(activity, view);
        break;
      case 5:
        AddVipActivity.onAddVipViewClick5(activity, view);
        break;
      // Any index outside 0 to 5, including negatives, falls through to the seventh handler, so an
      // out-of-range index never throws here.
      default:
        AddVipActivity.onAddVipViewClick6(activity, view);

    }
  }
}
