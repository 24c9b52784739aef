/*
 * Adapts two item detail handlers to one Kotlin single-argument function. The selector, fixed at
 * construction, decides whether an instance acts as the result handler or the back-button handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail;

import android.widget.ImageButton;

import kotlin.jvm.functions.Function1;

public final class FreshPurchaseItemDetailClickCallback implements Function1 {
  public final FreshPurchaseItemDetailActivity activity;

  public final int selector;

  public FreshPurchaseItemDetailClickCallback(FreshPurchaseItemDetailActivity activity,
      int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final Object invoke(Object p0) {
    // Selector 0 casts the argument to a result. Any other value, not only 1, casts it to an
    // ImageButton, so passing the wrong selector fails with a ClassCastException.
    switch (selector) {
      case 0:
      return FreshPurchaseItemDetailActivity.handleResult(this.activity, (FreshPurchaseItemDetailResult) p0);
      default:
      return FreshPurchaseItemDetailActivity.onBackClick(this.activity, (ImageButton) p0);
    }
  }
}
