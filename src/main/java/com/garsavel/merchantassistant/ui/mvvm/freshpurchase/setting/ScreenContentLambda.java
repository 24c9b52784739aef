/*
 * Two-argument callback that takes the (Composer, Integer) pair of a composable function lambda.
 * It calls one of seven screen functions with a captured target, two captured ints, and those two
 * values. The target is held as Object and cast to the type the chosen case needs, so whoever
 * builds an instance must pair the case index with a target of the matching class. Apart from the
 * cost detail item in this package, the cases cover restock detail, shelves inventory list and
 * batch, business order selection, shelves-out goods and quick inventory screens. invoke returns
 * the screen function's result.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.net.request.FreshCostBean;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.RestockDetailViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ShelvesInventoryBatchViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderSelectedViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory.ShelvesQuickInventoryScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * 0 to 5 each name one screen. Any other value, negatives included, goes to the quick
     * inventory screen, so an unexpected index fails with ClassCastException unless the target
     * happens to be that view model.
     */
    public final int caseIndex;
    /**
     * Typed as Object so one class can serve all seven screens. Case 0 needs a FreshCostBean, and
     * the other cases need the view model of their screen.
     */
    public final Object target;
    /**
     * Passed unchanged as the second argument of every screen function, directly after the target.
     */
    public final int firstIndex;
    /**
     * Passed unchanged as the third argument, directly before the Composer.
     */
    public final int secondIndex;

    /**
     * The two ints come first, the case index third and the target last. For example, new
     * ScreenContentLambda(5, 0, 2, vm) selects case 2 with firstIndex 5 and secondIndex 0, and so
     * needs vm to be a ShelvesInventoryListViewModel.
     */
    public ScreenContentLambda(int i, int i2, int i3, Object obj) {
        this.caseIndex = i3;
        this.target = obj;
        this.firstIndex = i;
        this.secondIndex = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                FreshCostBean freshCostBean = (FreshCostBean) this.target;
                Composer composer = (Composer) obj;
                // Unboxing here means a null second argument throws NullPointerException before
                // the screen function runs. Every case unboxes the same way.
                int intValue = ((Integer) obj2).intValue();
                // Argument order is target, firstIndex, secondIndex, Composer, then the unboxed
                // int, and every case keeps this order.
                return CostDetailScreenKt.recomposeCostDetailItem(freshCostBean, this.firstIndex, this.secondIndex, composer, intValue);
            case 1:
                RestockDetailViewModel restockDetailViewModel = (RestockDetailViewModel) this.target;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return RestockDetailScreenKt.recomposeRestockDetail(restockDetailViewModel, this.firstIndex, this.secondIndex, composer2, intValue2);
            case 2:
                ShelvesInventoryListViewModel shelvesInventoryListViewModel = (ShelvesInventoryListViewModel) this.target;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ShelvesInventoryListScreenKt.recomposeShelvesInventoryList(shelvesInventoryListViewModel, this.firstIndex, this.secondIndex, composer3, intValue3);
            case 3:
                ShelvesInventoryBatchViewModel shelvesInventoryBatchViewModel = (ShelvesInventoryBatchViewModel) this.target;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return ShelvesInventoryBatchScreenKt.recomposeShelvesInventoryBatch(shelvesInventoryBatchViewModel, this.firstIndex, this.secondIndex, composer4, intValue4);
            case 4:
                BOrderSelectedViewModel bOrderSelectedViewModel = (BOrderSelectedViewModel) this.target;
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return BOrderSelectedScreenKt.recomposeBOrderSelected(bOrderSelectedViewModel, this.firstIndex, this.secondIndex, composer5, intValue5);
            case 5:
                ShelvesOutGoodsViewModel shelvesOutGoodsViewModel = (ShelvesOutGoodsViewModel) this.target;
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return ShelvesOutGoodsScreenKt.recomposeShelvesOutGoods(shelvesOutGoodsViewModel, this.firstIndex, this.secondIndex, composer6, intValue6);
            // Default branch, reached for 6 and for any index outside 0 to 5.
            default:
                ShelvesQuickInventoryListViewModel shelvesQuickInventoryListViewModel = (ShelvesQuickInventoryListViewModel) this.target;
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                return ShelvesQuickInventoryScreenKt.recomposeShelvesQuickInventory(shelvesQuickInventoryListViewModel, this.firstIndex, this.secondIndex, composer7, intValue7);
        }
    }
}
