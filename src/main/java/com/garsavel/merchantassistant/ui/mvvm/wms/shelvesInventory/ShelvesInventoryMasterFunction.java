/*
 * Binds an inventory master item, a one-argument callback and two int values to a Function2 that
 * receives a Composer and a changed value. Index 0 hands all six values to listItemRestart, and
 * any other index hands them to batchItemRestart.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchScreenKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda for an inventory master item.
 */
public final class ShelvesInventoryMasterFunction implements Function2 {
  public final int index;

  public final ShelvesInventoryMaster master;

  public final Function1 function;

  public final int firstValue;

  public final int secondValue;

  /**
   * The index comes last. The other four values are forwarded in the same order they are received,
   * ahead of the composer and changed value.
   */
  public ShelvesInventoryMasterFunction(ShelvesInventoryMaster master, Function1 function,
      int firstValue, int secondValue, int index) {
    this.index = index;
    this.master = master;
    this.function = function;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }

  @Override
  public final Object invoke(Object value2, Object value3) {
    switch (this.index) {
      case 0:
        return ShelvesInventoryListScreenKt.listItemRestart(this.master, this.function, this.firstValue, this.secondValue, (Composer) value2, (Integer) value3);
      default:
        return ShelvesInventoryBatchScreenKt.batchItemRestart(this.master, this.function, this.firstValue, this.secondValue, (Composer) value2, (Integer) value3);
    }
  }
}
