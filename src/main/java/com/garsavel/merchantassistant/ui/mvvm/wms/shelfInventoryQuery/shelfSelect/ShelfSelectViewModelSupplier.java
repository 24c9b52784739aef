/*
 * Wraps a ShelfSelectViewModel as a Function0 that calls getSource or getSelection on each invoke
 * rather than once at construction. Variant 0 reads the source, and any other value reads the
 * selection.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect;

import kotlin.jvm.functions.Function0;

public final class ShelfSelectViewModelSupplier implements Function0 {
  // Selects which lambda body this instance runs.
  public final int variant;
  public final ShelfSelectViewModel model;

  public ShelfSelectViewModelSupplier(ShelfSelectViewModel model, int variant) {
    this.variant = variant;
    this.model = model;
  }

  @Override
  public final Object invoke() {
    switch (variant) {
      case 0:
        return ShelfSelectViewModel.getSource(model);
      default:
        return ShelfSelectViewModel.getSelection(model);
    }
  }
}
