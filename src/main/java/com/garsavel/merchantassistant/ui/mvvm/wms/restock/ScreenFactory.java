/*
 * Supplies initial state objects for several screens through one no-argument function type. The
 * caller picks an id at construction, and invoke calls the matching factory and returns its result
 * as Object. Ids 0 to 5 call restock screen factories, 6 to 10 shelves inventory search, 11 to 17
 * shelf inventory query, 18 and 19 shelf select, 20 to 23 transfer shelf, 24 the empty list bean,
 * and 25 upward the shelves inventory list. id is the only state, so one instance can be invoked
 * repeatedly, and each call returns whatever the named factory returns on that call.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.restock;

import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListBeanKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;

// Groups capture-free no-argument lambdas from several screens; id picks the body that runs.
public final class ScreenFactory implements kotlin.jvm.functions.Function0 {
    /**
     * No range check is made; an id above 28 or below 0 falls to the default branch.
     */
    public final int id;

    public ScreenFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // Example: new ScreenFactory(3).invoke() returns RestockScreenKt.createStartDateState(),
        // and new ScreenFactory(14).invoke() returns
        // ShelfInventoryQueryScreenKt.createBatchState().
        switch (this.id) {
            case 0:
                return RestockScreenKt.createKeywordState();
            case 1:
                return RestockScreenKt.createStoreState();
            case 2:
                return RestockScreenKt.createSupplierState();
            case 3:
                return RestockScreenKt.createStartDateState();
            case 4:
                return RestockScreenKt.createEndDateState();
            case 5:
                return RestockScreenKt.createDialogState();
            case 6:
                return ShelvesInventorySearchScreenKt.createStoreState();
            case 7:
                return ShelvesInventorySearchScreenKt.createGoodsState();
            case 8:
                return ShelvesInventorySearchScreenKt.createSupplierState();
            case 9:
                return ShelvesInventorySearchScreenKt.createStartDateState();
            case 10:
                return ShelvesInventorySearchScreenKt.createEndDateState();
            case 11:
                return ShelfInventoryQueryScreenKt.createShelfState();
            case 12:
                return ShelfInventoryQueryScreenKt.createGoodsState();
            case 13:
                return ShelfInventoryQueryScreenKt.createStoreState();
            case 14:
                return ShelfInventoryQueryScreenKt.createBatchState();
            case 15:
                return ShelfInventoryQueryScreenKt.createKeywordState();
            case 16:
                return ShelfInventoryQueryScreenKt.createStartDateState();
            case 17:
                return ShelfInventoryQueryScreenKt.createEndDateState();
            case 18:
                return ShelfSelectScreenKt.createKeywordState();
            case 19:
                return ShelfSelectScreenKt.createSelectedState();
            case 20:
                return TransferShelfScreenKt.createTargetShelfState();
            case 21:
                return TransferShelfScreenKt.createSourceShelfState();
            case 22:
                return TransferShelfScreenKt.createQuantityState();
            // This case calls a static on the view model class rather than a screen file, so the
            // result is the transfer view model's initial UI state.
            case 23:
                return TransferShelfViewModel.createInitialUiState();
            case 24:
                return ShelvesInventoryListBeanKt.createEmptyListBean();
            case 25:
                return ShelvesInventoryListScreenKt.createKeywordState();
            case 26:
                return ShelvesInventoryListScreenKt.createStartDateState();
            case 27:
                return ShelvesInventoryListScreenKt.createEndDateState();
            case 28:
                return ShelvesInventoryListScreenKt.createDialogState();
            // Reached for id 29 and for any other unlisted value, such as -1 or 100, all of which
            // yield the shelves inventory list store state.
            default:
                return ShelvesInventoryListScreenKt.createStoreState();
        }
    }
}
