/*
 * Binds a Function1 callback and one FreshPurchaseClsConvertItem into a no-argument Function0, so
 * a screen gets a ready action for that item. invoke hands both to the helper chosen by index and
 * returns its result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter;

import com.garsavel.merchantassistant.net.response.FreshPurchaseClsConvertItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemSupplier implements Function0 {
  public final int index;

  public final Function1 callback;

  public final FreshPurchaseClsConvertItem item;

  public ItemSupplier(Function1 callback, FreshPurchaseClsConvertItem item, int index) {
    this.index = index;
    this.callback = callback;
    this.item = item;
  }

  // index selects which screen helper this shared lambda class forwards to
  @Override
  public final Object invoke() {
    // Index 0 calls the selection helper, 1 the click helper, and any other value the toggle
    // helper.
    switch (index) {
      case 0:
        return FreshPurchaseListItemFilterScreenKt.invokeSelectionCallback(callback, item);
      case 1:
        return FreshPurchaseListItemFilterScreenKt.invokeClickCallback(callback, item);
      default:
        return FreshPurchaseListItemFilterScreenKt.invokeToggleCallback(callback, item);
    }
  }
}
