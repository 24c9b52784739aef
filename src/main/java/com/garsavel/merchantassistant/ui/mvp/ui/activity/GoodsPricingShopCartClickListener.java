/*
 * Dispatches a view click to one of four static handlers on GoodsPricingShopCartActivity, picked
 * by the fixed index, passing along the activity and the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;

public final class GoodsPricingShopCartClickListener implements View.OnClickListener {
  public final int index;
  public final GoodsPricingShopCartActivity activity;

  public GoodsPricingShopCartClickListener(GoodsPricingShopCartActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (index) {
      case 0:
        GoodsPricingShopCartActivity.onShopCartViewClick0(activity, view);
        break;
      case 1:
        GoodsPricingShopCartActivity.onShopCartViewClick1(activity, view);
        break;
      case 2:
        GoodsPricingShopCartActivity.onShopCartViewClick2(activity, view);
        break;
      // Index 3 and any value outside 0 to 2 end up in the fourth handler.
      default:
        GoodsPricingShopCartActivity.onShopCartViewClick3(activity, view);

    }
  }
}
