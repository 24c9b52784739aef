package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

/**
 * Zero-argument lambda bound to the list activity and its view model; the index selects which body runs.
 */
public final class ShelvesInventoryModelSupplier implements kotlin.jvm.functions.Function0 {
  public final int index;

  public final ShelvesInventoryListAty aty;

  public final ShelvesInventoryListViewModel model;

  public ShelvesInventoryModelSupplier(ShelvesInventoryListAty aty,
      ShelvesInventoryListViewModel model, int index) {
    this.index = index;
    this.aty = aty;
    this.model = model;
  }

  @Override
  public final Object invoke() {
    // Index 0 runs the top bar action and any other value runs the bottom bar action. Both receive
    // the activity and model captured at construction.
    switch (this.index) {
      case 0:
        return ShelvesInventoryListScreenKt.onTopBarAction(this.aty, this.model);
      default:
        return ShelvesInventoryListScreenKt.onBottomBarAction(this.aty, this.model);
    }
  }
}
