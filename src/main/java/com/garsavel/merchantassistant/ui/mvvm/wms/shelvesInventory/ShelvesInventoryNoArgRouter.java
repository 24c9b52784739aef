/*
 * Adapts one Kotlin Function0 to thirty no-argument factories and readers across the
 * shelves-inventory, shelves-on, business-order, cargo-location and shelves-out screens. The index
 * fixed at construction picks the method. invoke calls it with no arguments and returns its
 * result, so the result depends only on the index and that method.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchBeanKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail.ShelvesInventoryDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.ShelvesOnListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderBeanKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.detail.ShelvesOnDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutDoneActivity;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.BusinessSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListScreenKt;

/**
 * Zero-argument lambda shared by several WMS screens; the index selects which body runs.
 */
public final class ShelvesInventoryNoArgRouter implements kotlin.jvm.functions.Function0 {
  /**
   * Values 0 to 28 choose a named case; 29 and every other value, negative included, fall to the
   * default.
   */
  public final int index;

  public ShelvesInventoryNoArgRouter(int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    // Cases are grouped by owning class: 0 to 4 the inventory list screen, 5 and 6 batch, 7 and 8
    // the detail activity, 9 to 13 the shelves-on list, and 14 to 18 business order, cargo
    // location and shelves-on detail.
    switch (this.index) {
      case 0:
        return ShelvesInventoryListScreenKt.initialSearchState();
      case 1:
        return ShelvesInventoryListScreenKt.initialFilterState();
      case 2:
        return ShelvesInventoryListScreenKt.initialSheetState();
      case 3:
        return ShelvesInventoryListScreenKt.initialDialogState();
      case 4:
        return ShelvesInventoryListScreenKt.initialSelectionState();
      case 5:
        return ShelvesInventoryBatchBeanKt.createBatchState();
      case 6:
        return ShelvesInventoryBatchScreenKt.initialBatchState();
      case 7:
        return ShelvesInventoryDetailAty.initialDetailState();
      case 8:
        return ShelvesInventoryDetailAty.initialCountState();
      case 9:
        return ShelvesOnListAty.initialListState();
      case 10:
        return ShelvesOnListAty.initialFlagState();
      case 11:
        return ShelvesOnListScreenKt.initialOnListState();
      case 12:
        return ShelvesOnListScreenKt.initialOnFilterState();
      case 13:
        return ShelvesOnListScreenKt.initialOnDialogState();
      case 14:
        return BOrderBeanKt.createOrderState();
      case 15:
        return CargoLocationListScreenKt.initialLocationState();
      case 16:
        return CargoLocationListScreenKt.initialShelfState();
      case 17:
        return ShelvesOnDetailScreenKt.initialOnDetailState();
      case 18:
        return ShelvesOnDetailScreenKt.initialInputState();
      case 19:
        // Index 19 is the only case that reads through a view model class instead of an initial or
        // create method. It is a static call, so no view model instance is involved here.
        return ShelvesOnDetailViewModel.readScanNeedConfirmWMS();
      // Index 20 onward, including the default, serves the shelves-out screens: data, done
      // activity, assemble list, business select and the out list.
      case 20:
        return ShelvesOutData.createOutData();
      case 21:
        return ShelvesOutDoneActivity.initialDoneState();
      case 22:
        // Reached through the Companion object rather than a static method on
        // ShelvesOutDoneActivity.
        return ShelvesOutDoneActivity.Companion.doneAction();
      case 23:
        return ShelvesOutAssembleListScreenKt.initialAssembleState();
      case 24:
        return ShelvesOutAssembleListScreenKt.initialAssembleFlag();
      case 25:
        return BusinessSelectScreenKt.initialBusinessState();
      case 26:
        return ShelvesOutListScreenKt.initialOutListState();
      case 27:
        return ShelvesOutListScreenKt.initialOutFilterState();
      case 28:
        return ShelvesOutListScreenKt.initialOutDialogState();
      default:
        return ShelvesOutListScreenKt.initialOutSheetState();
    }
  }
}
