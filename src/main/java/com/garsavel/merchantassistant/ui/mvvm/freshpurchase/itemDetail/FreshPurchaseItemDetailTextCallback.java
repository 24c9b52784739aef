/*
 * Adapts two text-view click handlers of the item detail screen to a Kotlin single-argument
 * function. It carries the view binding and the activity so each static handler receives both
 * along with the clicked view.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail;

import android.widget.TextView;

import com.garsavel.merchantassistant.databinding.ActivityFreshPurchaseItemDetailBinding;

import kotlin.jvm.functions.Function1;

public final class FreshPurchaseItemDetailTextCallback implements Function1 {
  public final ActivityFreshPurchaseItemDetailBinding binding;

  public final FreshPurchaseItemDetailActivity activity;

  public final int selector;

  public FreshPurchaseItemDetailTextCallback(ActivityFreshPurchaseItemDetailBinding binding,
      FreshPurchaseItemDetailActivity activity, int selector) {
    this.selector = selector;
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p0) {
    // Selector 0 goes to the recent purchase handler and every other value goes to the
    // delivery-out handler. Both branches cast the argument to a TextView.
    switch (selector) {
      case 0:
      return FreshPurchaseItemDetailActivity.onRecentPurchaseClick(this.binding, this.activity, (TextView) p0);
      default:
      return FreshPurchaseItemDetailActivity.onDeliveryOutClick(this.binding, this.activity, (TextView) p0);
    }
  }
}
