/*
 * Adapts one Kotlin Function1 to twenty-nine single-argument callbacks on the shelves-inventory,
 * shelves-on, business-order, cargo-location and shelves-out screens. The index given at
 * construction fixes which callback an instance serves. invoke casts the untyped argument to the
 * type that callback expects and returns whatever the callback returns. The class holds no other
 * state, so two instances with the same index behave alike.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

import androidx.compose.foundation.lazy.v;
import androidx.compose.material.i0_2;
import androidx.compose.ui.text.input.a0_2;

import com.garsavel.merchantassistant.net.request.ShelfItem;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GoodsLocation;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.WmsInventoryInterceptor;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListItem;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderItem;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutDoneActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleListScreenKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * One-argument lambda shared by several WMS screens; the index selects which body runs.
 */
public final class ShelvesInventoryFunctionRouter implements Function1 {
  /**
   * Set once in the constructor and never changed. Values 0 to 28 pick a named case, and every
   * other value, negative ones included, reaches the default branch.
   */
  public final int index;

  public ShelvesInventoryFunctionRouter(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke(Object arg) {
    // Each case casts arg before the call, so an argument of the wrong type throws
    // ClassCastException before the target runs; for example, index 0 given a String throws
    // instead of calling itemKey. With index 3 and "abc", the call becomes
    // ShelvesInventoryBatchScreenKt.onBatchTextChange("abc") and its result is returned.
    switch (this.index) {
      // Indexes 0 to 2 go to the inventory list screen, 3 to 5 to the batch screen, and 6 to 8 to
      // the inventory detail activity and interceptor.
      case 0:
        return ShelvesInventoryListScreenKt.itemKey((ShelvesInventoryMaster) arg);
      case 1:
        return ShelvesInventoryListScreenKt.itemContentType((ShelvesInventoryMaster) arg);
      case 2:
        return ShelvesInventoryListScreenKt.confirmSheetValue((i0_2) arg);
      case 3:
        return ShelvesInventoryBatchScreenKt.onBatchTextChange((String) arg);
      case 4:
        return ShelvesInventoryBatchScreenKt.batchItemKey((ShelvesInventoryMaster) arg);
      case 5:
        return ShelvesInventoryBatchScreenKt.batchListContent((v) arg);
      case 6:
        return ShelvesInventoryDetailAty.onDetailResult((DetailBean) arg);
      case 7:
        return WmsInventoryInterceptor.onDetailLoaded((DetailBean) arg);
      case 8:
        return WmsInventoryInterceptor.onMessage((String) arg);
      // Indexes 9 to 15 serve the shelves-on list screen, mixing item keys, content types, Boolean
      // change handlers and a detail selection.
      case 9:
        return ShelvesOnListScreenKt.onListItemKey((ShelvesOnListItem) arg);
      case 10:
        return ShelvesOnListScreenKt.onSwitchChange((Boolean) arg);
      case 11:
        return ShelvesOnListScreenKt.onCheckChange((Boolean) arg);
      case 12:
        return ShelvesOnListScreenKt.onListItemContentType((ShelvesOnListItem) arg);
      case 13:
        return ShelvesOnListScreenKt.onExpandChange((Boolean) arg);
      case 14:
        return ShelvesOnListScreenKt.onDetailSelected((DetailBean) arg);
      case 15:
        return ShelvesOnListScreenKt.listContent((v) arg);
      // Indexes 16 to 19 serve the business order screen, and 20 to 24 the cargo location screen.
      case 16:
        return BOrderSelectedScreenKt.orderListContent((v) arg);
      case 17:
        return BOrderSelectedScreenKt.orderItemKey((BOrderItem) arg);
      case 18:
        return BOrderSelectedScreenKt.orderItemContentType((BOrderItem) arg);
      case 19:
        return BOrderSelectedScreenKt.onOrderSearch((String) arg);
      case 20:
        return CargoLocationListScreenKt.onLocationSearch((String) arg);
      case 21:
        return CargoLocationListScreenKt.shelfItemKey((ShelfItem) arg);
      case 22:
        return CargoLocationListScreenKt.goodsLocationLabel((GoodsLocation) arg);
      case 23:
        return CargoLocationListScreenKt.shelfItemContentType((ShelfItem) arg);
      case 24:
        return CargoLocationListScreenKt.shelfItemLabel((ShelfItem) arg);
      // The raw List cast checks only that arg is a List; element types are not checked here.
      case 25:
        return CargoLocationListViewModel.acceptShelfList((List) arg);
      case 26:
        return ShelvesOnDetailScreenKt.onInputChange((a0_2) arg);
      case 27:
        return ShelvesOutDoneActivity.Companion.onDoneFlag((Boolean) arg);
      case 28:
        return ShelvesOutAssembleListScreenKt.onAssembleCheck((Boolean) arg);
      // Catches index 29 and any value not listed, so an out-of-range index runs onAssembleExpand
      // instead of failing.
      default:
        return ShelvesOutAssembleListScreenKt.onAssembleExpand((Boolean) arg);
    }
  }
}
