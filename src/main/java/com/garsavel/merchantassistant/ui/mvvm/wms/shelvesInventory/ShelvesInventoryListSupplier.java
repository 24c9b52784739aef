package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

/**
 * Zero-argument lambda bound to the list activity; the index selects which body runs.
 */
public final class ShelvesInventoryListSupplier implements kotlin.jvm.functions.Function0 {
  public final int index;

  /**
   * Held strongly for as long as this lambda is referenced.
   */
  public final ShelvesInventoryListAty aty;

  public ShelvesInventoryListSupplier(ShelvesInventoryListAty aty, int index) {
    this.index = index;
    this.aty = aty;
  }

  @Override
  public final Object invoke() {
    // Index 0 runs the back action. Any other index, not only 1, runs the activity action.
    switch (this.index) {
      case 0:
        return ShelvesInventoryListAty.backAction(this.aty);
      default:
        return ShelvesInventoryListScreenKt.activityAction(this.aty);
    }
  }
}
