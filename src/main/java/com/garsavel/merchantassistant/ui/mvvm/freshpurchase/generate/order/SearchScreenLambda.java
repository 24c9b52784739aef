/*
 * Captures two strings, a flag, a click callback and two ints, and when called with a Composer and
 * an int forwards all eight values to GenerateFreshPurchaseScreenKt.showSearchScreenItem or
 * ShelvesInventorySearchScreenKt.updateShelvesInventoryDateItem.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;

import kotlin.jvm.functions.Function2;

// Composable callback; caseIndex selects which screen function is invoked.
public final class SearchScreenLambda implements Function2 {
  public final String title;

  public final String subtitle;

  public final boolean enabled;

  /**
   * Passed through unchanged; this class never calls it itself.
   */
  public final kotlin.jvm.functions.Function0 onClick;

  public final int index;

  public final int flags;

  public SearchScreenLambda(
      String title,
      String subtitle,
      boolean enabled,
      kotlin.jvm.functions.Function0 onClick,
      int index,
      int flags,
      int caseIndex
  ) {
    this.title = title;
    this.subtitle = subtitle;
    this.enabled = enabled;
    this.onClick = onClick;
    this.index = index;
    this.flags = flags;
    this.caseIndex = caseIndex;
  }

  public final int caseIndex;

  @Override
  public final Object invoke(Object v1, Object v2) {
    // caseIndex 0 stays in this screen; any other value calls the shelves inventory search
    // function with the same argument order. The Integer argument is unboxed, so null throws
    // NullPointerException.
    switch (caseIndex) {
      case 0:
        return GenerateFreshPurchaseScreenKt.showSearchScreenItem(this.title, this.subtitle, this.enabled, this.onClick, this.index, this.flags, (Composer) v1, ((Integer) v2).intValue());
      default:
        return ShelvesInventorySearchScreenKt.updateShelvesInventoryDateItem(this.title, this.subtitle, this.enabled, this.onClick, this.index, this.flags, (Composer) v1, ((Integer) v2).intValue());
    }
  }
}
