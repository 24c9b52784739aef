/*
 * Maps a bare selector number to one static, argument-free call. The calls are spread over list,
 * detail, quick-inventory and procurement-storage classes, and invoke returns whatever that call
 * returns. The instance captures no other state, so its result depends only on which static method
 * the selector names.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list;

import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ShelvesOutDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.detail.ShelvesQuickInventoryDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.wms.wmsProcurementStorage.detail.WmsProcurementStorageDetailAty;

import kotlin.jvm.functions.Function0;

public final class ShelvesOutListFactoryThunk implements Function0 {
    /**
     * Only the selector is stored, so two instances built with the same number make the same call.
     */
    public final int selector;

    public ShelvesOutListFactoryThunk(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // The cases fall into groups. Values 0 to 7 call ShelvesOutListScreenKt, 8 calls
        // ShelvesOutListViewModel, and 9 to 21 call ShelvesOutDetailScreenKt. Values 22 and 23
        // call ShelvesOutDetailViewModel, 24 to 26 call ShelvesQuickInventoryScreenKt, and 27 and
        // 28 call ShelvesQuickInventoryDetailAty.
        switch (selector) {
            case 0:
                return ShelvesOutListScreenKt.ignoreSwipeAction();
            case 1:
                return ShelvesOutListScreenKt.noopPageAction();
            case 2:
                return ShelvesOutListScreenKt.ignorePageAction();
            case 3:
                return ShelvesOutListScreenKt.ignoreSwipeRestAction();
            case 4:
                return ShelvesOutListScreenKt.noopPromptAction();
            case 5:
                return ShelvesOutListScreenKt.ignorePromptAction();
            case 6:
                return ShelvesOutListScreenKt.noopHeaderAction();
            case 7:
                return ShelvesOutListScreenKt.ignoreHeaderAction();
            case 8:
                return ShelvesOutListViewModel.emptyResult();
            case 9:
                return ShelvesOutDetailScreenKt.emptyBottomMulTextAction();
            case 10:
                return ShelvesOutDetailScreenKt.previewNoOpAction6();
            case 11:
                return ShelvesOutDetailScreenKt.previewNoOpAction5();
            case 12:
                return ShelvesOutDetailScreenKt.previewNoOpAction3();
            case 13:
                return ShelvesOutDetailScreenKt.previewNoOpCallback();
            case 14:
                return ShelvesOutDetailScreenKt.previewDismissAction();
            case 15:
                return ShelvesOutDetailScreenKt.previewNoOpAction7();
            case 16:
                return ShelvesOutDetailScreenKt.previewNoOpAction4();
            case 17:
                return ShelvesOutDetailScreenKt.previewEmptyAction();
            case 18:
                return ShelvesOutDetailScreenKt.emptyTitleBarAction();
            case 19:
                return ShelvesOutDetailScreenKt.noOpBottomAction();
            case 20:
                return ShelvesOutDetailScreenKt.noOpBottomAction3();
            case 21:
                return ShelvesOutDetailScreenKt.noOpBottomAction2();
            case 22:
                return ShelvesOutDetailViewModel.needDealItemDefaultCallback();
            case 23:
                return ShelvesOutDetailViewModel.nextItemDefaultCallback();
            case 24:
                return ShelvesQuickInventoryScreenKt.noOpActionB();
            case 25:
                return ShelvesQuickInventoryScreenKt.noOpActionA();
            case 26:
                return ShelvesQuickInventoryScreenKt.noOpActionC();
            case 27:
                return ShelvesQuickInventoryDetailAty.createScanSearchBean();
            case 28:
                return ShelvesQuickInventoryDetailAty.emptyEditAction();
            // Any selector outside 0 to 28 ends up here, including negative values. For example,
            // both 29 and -1 call noOpEdit. A new target therefore needs its own case label,
            // because an unlisted number does not fail: it silently runs this call.
            default:
                return WmsProcurementStorageDetailAty.noOpEdit();
        }
    }
}
