/*
 * Adapts a ShelfSelectAty to Function0 so its static handlers can be passed as callbacks; variant
 * picks the handler, and any value other than 0 or 1 goes to the confirm-click handler.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect;

import kotlin.jvm.functions.Function0;

public final class ShelfSelectAtyInvoker implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final ShelfSelectAty aty;

  public ShelfSelectAtyInvoker(ShelfSelectAty aty, int variant) {
    this.variant = variant;
    this.aty = aty;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        return ShelfSelectAty.inflateBinding(aty);
      case 1:
        return ShelfSelectAty.onBackClick(aty);
      default:
        return ShelfSelectAty.onConfirmClick(aty);
    }
  }
}
