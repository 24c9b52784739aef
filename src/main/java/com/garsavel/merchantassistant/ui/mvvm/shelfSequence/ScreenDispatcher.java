/*
 * Wraps twenty-nine composable render calls behind a single Function2 so Compose can call back
 * with a Composer and a changed-flags value. Each instance fixes a switchIndex and an int argument
 * when it is built. invoke unboxes the flags and passes the argument, the composer and the flags
 * to the function that switchIndex selects, then returns that function's result. Indices 0 to 28
 * each have their own case. Every other value, negative ones included, goes to the list preview.
 */
package com.garsavel.merchantassistant.ui.mvvm.shelfSequence;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartItemClsScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ShopCartScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitSearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnUpLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ShelvesInventorySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ShelfSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.transfer.TransferShelfScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;

import kotlin.jvm.functions.Function2;

// Recompose callback shared by several screens; switchIndex selects which composable is invoked.
public final class ScreenDispatcher implements Function2 {
    /**
     * Set once per instance. Values 0 through 28 pick a named case, and any other value, such as
     * 29 or -1, reaches the default branch.
     */
    public final int switchIndex;
    /**
     * Passed unchanged as the first argument of whichever function is selected. The dispatcher
     * itself never reads or changes it.
     */
    public final int argument;

    /**
     * Takes argument first and switchIndex second, which is the reverse of the field order. For
     * example, new ScreenDispatcher(0, 10) renders wrapShopCartScreen with argument 0, not case 0
     * with argument 10.
     */
    public ScreenDispatcher(int argument, int switchIndex) {
        this.switchIndex = switchIndex;
        this.argument = argument;
    }

    /**
     * Each case returns the selected function's own result directly, so invoke adds nothing to
     * what that function yields.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int index = this.switchIndex;
        // The casts assume Compose passes a Composer and a boxed Integer. A null flags value would
        // throw a NullPointerException when unboxed, and a value of another type would throw a
        // ClassCastException.
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();
        // Only one branch runs per call. Two instances that differ only in switchIndex can
        // therefore render unrelated screens with the same argument and flags.
        switch (index) {
            case 0:
                return ShelfSequenceScreenKt.testBottomBtnRecompose(this.argument, composer, changed);
            case 1:
                return ShelfSequenceScreenKt.testToolBarRecompose(this.argument, composer, changed);
            // Cases 2 through 4 call ShelfSeqAdjustScreenKt in the manager subpackage, while cases
            // 0 and 1 use ShelfSequenceScreenKt from this package.
            case 2:
                return ShelfSeqAdjustScreenKt.TestShelfSeqAdjListPreview(this.argument, composer, changed);
            case 3:
                return ShelfSeqAdjustScreenKt.TestOrderHeaderTextViewPreview(this.argument, composer, changed);
            case 4:
                return ShelfSeqAdjustScreenKt.TestBottomBtnPreview(this.argument, composer, changed);
            case 5:
                return ShopCartItemClsScreenKt.renderCategorySelectionUIPreview(this.argument, composer, changed);
            case 6:
                return ShopCartScreenKt.wrapProductItemPreview(this.argument, composer, changed);
            case 7:
                return ShopCartScreenKt.wrapSearchItemPreview(this.argument, composer, changed);
            case 8:
                return ShopCartScreenKt.wrapLoadingItemPreviewAlt(this.argument, composer, changed);
            case 9:
                return ShopCartScreenKt.wrapProductGridWithSearchPreview(this.argument, composer, changed);
            // Case 10 calls wrapShopCartScreen, while its neighbouring cart cases call
            // preview-named wrappers, so moving this index changes which cart function is
            // rendered.
            case 10:
                return ShopCartScreenKt.wrapShopCartScreen(this.argument, composer, changed);
            case 11:
                return ShopCartScreenKt.wrapLoadingItemPreview(this.argument, composer, changed);
            case 12:
                return StockLimitSearchScreenKt.invokeStockLimitTitleBarPreview(this.argument, composer, changed);
            case 13:
                return StockLimitSearchScreenKt.invokeStockLimitToolPreview(this.argument, composer, changed);
            case 14:
                return StockLimitSearchScreenKt.invokeStockLimitToolWithTextPreview(this.argument, composer, changed);
            case 15:
                return StockLimitSearchScreenKt.invokeTitleBarWithSelectIconPreview(this.argument, composer, changed);
            case 16:
                return TodayDeliveryTaskOnLoadScreenKt.invokePreview(this.argument, composer, changed);
            case 17:
                return TodayDeliveryTaskOnUpLoadScreenKt.invokePreview(this.argument, composer, changed);
            case 18:
                return RestockDetailScreenKt.invokeRestockDetailScreenPreview(this.argument, composer, changed);
            case 19:
                return RestockScreenKt.composeTaskItemPreview(this.argument, composer, changed);
            case 20:
                return RestockScreenKt.composeRestockScreen(this.argument, composer, changed);
            case 21:
                return RestockScreenKt.composePagePreview(this.argument, composer, changed);
            case 22:
                return ShelvesInventorySearchScreenKt.previewSearchScreenUpdate(this.argument, composer, changed);
            case 23:
                return ShelfInventoryQueryScreenKt.goodsListPreviewContent(this.argument, composer, changed);
            case 24:
                return ShelfInventoryQueryScreenKt.singleGoodsPreviewContent(this.argument, composer, changed);
            case 25:
                return ShelfInventoryQueryScreenKt.shelfInventoryQueryPreviewContent(this.argument, composer, changed);
            case 26:
                return ShelfSelectScreenKt.renderShelfSelectScreenPreview(this.argument, composer, changed);
            case 27:
                return ShelfSelectScreenKt.renderGoodsLocationItemPreview(this.argument, composer, changed);
            case 28:
                return TransferShelfScreenKt.TransferShelfScreenPreview2(this.argument, composer, changed);
            // Catch-all: index 29, negative indices and any larger value all render
            // recomposePreviewList instead of throwing. A new screen therefore needs its own case
            // before default.
            default:
                return ShelvesInventoryListScreenKt.recomposePreviewList(this.argument, composer, changed);
        }
    }
}
