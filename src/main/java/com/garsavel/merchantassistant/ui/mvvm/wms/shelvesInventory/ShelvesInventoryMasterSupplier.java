/*
 * Defers a click on one inventory master. invoke passes the stored callback and master to
 * invokeItemClick for index 0, or to invokeBatchItemClick for any other index, and returns the
 * result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchScreenKt;

import kotlin.jvm.functions.Function1;

/**
 * Zero-argument lambda that passes an inventory master to a one-argument function.
 */
public final class ShelvesInventoryMasterSupplier implements kotlin.jvm.functions.Function0 {
  public final int index;

  public final Function1 function;

  public final ShelvesInventoryMaster master;

  /**
   * Takes the callback before the master, the reverse of ShelvesInventoryMasterFunction's order.
   */
  public ShelvesInventoryMasterSupplier(Function1 function, ShelvesInventoryMaster master,
      int index) {
    this.index = index;
    this.function = function;
    this.master = master;
  }

  @Override
  public final Object invoke() {
    switch (this.index) {
      case 0:
        return ShelvesInventoryListScreenKt.invokeItemClick(this.function, this.master);
      default:
        return ShelvesInventoryBatchScreenKt.invokeBatchItemClick(this.function, this.master);
    }
  }
}
