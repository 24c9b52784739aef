/*
 * Adapts one Kotlin Function2, taking a Compose Composer and an int, to twenty-four ...Restart
 * methods across the shelves-inventory, shelves-on, shelves-out, quick-inventory, OCR search and
 * auxiliary-quantity screens. Each instance carries a fixed index and one int, arg. invoke unpacks
 * its two untyped arguments the same way for every index. It then passes arg, the composer and the
 * changed value to the method the index selects and returns that method's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.AuxiliaryQuantityKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.BusinessSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;

import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda carrying one int; the index selects which composable is restarted.
 */
public final class ShelvesInventoryIntFunction implements Function2 {
  /**
   * Values 0 to 22 pick a named case; 23 and every other value reach the default.
   */
  public final int index;

  /**
   * Passed unchanged as the first argument to whichever method the index selects.
   */
  public final int arg;

  /**
   * Parameter order is arg then index, the reverse of the field layout. new
   * ShelvesInventoryIntFunction(5, 2) stores arg 5 and index 2, and later calls
   * batchScreenRestart(5, composer, changed).
   */
  public ShelvesInventoryIntFunction(int arg, int index) {
    this.index = index;
    this.arg = arg;
  }

  @Override
  public final Object invoke(Object value2, Object value3) {
    int index = this.index;
    // Unpacking happens before the switch, so a first argument that is not a Composer throws
    // ClassCastException whatever the index.
    Composer composer = (Composer) value2;
    // Unboxing to int means a null second argument throws NullPointerException, and a non-Integer
    // throws ClassCastException, before any target is called.
    int changed = (Integer) value3;
    // Methods of one screen sit at consecutive indexes, for example 0 and 1 for the inventory
    // list, 14 and 15 for the shelves-out list, and 18 and 19 for quick inventory.
    switch (index) {
      case 0:
        return ShelvesInventoryListScreenKt.listScreenRestart(this.arg, composer, changed);
      case 1:
        return ShelvesInventoryListScreenKt.listContentRestart(this.arg, composer, changed);
      case 2:
        return ShelvesInventoryBatchScreenKt.batchScreenRestart(this.arg, composer, changed);
      case 3:
        return ShelvesOnListScreenKt.onListScreenRestart(this.arg, composer, changed);
      case 4:
        return ShelvesOnListScreenKt.onListContentRestart(this.arg, composer, changed);
      case 5:
        return ShelvesOnListScreenKt.onListHeaderRestart(this.arg, composer, changed);
      case 6:
        return BOrderSelectedScreenKt.orderScreenRestart(this.arg, composer, changed);
      case 7:
        return BOrderSelectedScreenKt.orderContentRestart(this.arg, composer, changed);
      case 8:
        return CargoLocationListScreenKt.locationScreenRestart(this.arg, composer, changed);
      case 9:
        return CargoLocationListScreenKt.locationContentRestart(this.arg, composer, changed);
      case 10:
        return ShelvesOnDetailScreenKt.detailScreenRestart(this.arg, composer, changed);
      case 11:
        return ShelvesOutAssembleListScreenKt.assembleScreenRestart(this.arg, composer, changed);
      case 12:
        return ShelvesOutGoodsScreenKt.goodsScreenRestart(this.arg, composer, changed);
      case 13:
        return BusinessSelectScreenKt.businessScreenRestart(this.arg, composer, changed);
      case 14:
        return ShelvesOutListScreenKt.outListScreenRestart(this.arg, composer, changed);
      case 15:
        return ShelvesOutListScreenKt.outListContentRestart(this.arg, composer, changed);
      case 16:
        return ShelvesOutDetailScreenKt.outDetailScreenRestart(this.arg, composer, changed);
      case 17:
        return ShelvesOutDetailScreenKt.outDetailContentRestart(this.arg, composer, changed);
      case 18:
        return ShelvesQuickInventoryScreenKt.quickScreenRestart(this.arg, composer, changed);
      case 19:
        return ShelvesQuickInventoryScreenKt.quickContentRestart(this.arg, composer, changed);
      // Indexes 20 to 22 reach the OCR search activity and screen, which live outside the wms
      // packages that the other cases use.
      case 20:
        return OCRSearchAtyKt.searchAtyRestart(this.arg, composer, changed);
      case 21:
        return OCRSearchScreenKt.searchScreenRestart(this.arg, composer, changed);
      case 22:
        return OCRSearchScreenKt.searchContentRestart(this.arg, composer, changed);
      default:
        return AuxiliaryQuantityKt.auxiliaryQuantityRestart(this.arg, composer, changed);
    }
  }
}
