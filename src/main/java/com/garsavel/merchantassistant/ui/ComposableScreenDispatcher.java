/*
 * Implements a three-argument Kotlin function type in which one int selector chooses among thirty
 * static targets. Most targets are Compose content bodies that take a scope or a Function2, then a
 * Composer and an int. The selector is the only stored state, so an instance built with a given
 * number always calls the same target, and the caller supplies all three arguments at call time.
 * Each branch casts the arguments to what its target expects. Case 1 stands apart: it treats all
 * three arguments as Integer values and forwards them to OrderDetailController.
 */
package com.garsavel.merchantassistant.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailController;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.ComposableSingletons$PurchaseGoodsPropertyDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.ComposableSingletons$FreshPurchaseClsSettingActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.ComposableSingletons$FreshPurchaseRequestBranchSetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.ComposableSingletons$OCRRechargeScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.ComposableSingletons$SalePromoteScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.ComposableSingletons$SettingDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.ComposableSingletons$TodayDeliveryTaskOnLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.ComposableSingletons$TodayDeliveryTaskOnUpLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.ComposableSingletons$TodayDeliveryTaskScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ComposableSingletons$ShelvesInventorySearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ComposableSingletons$ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.shelfSelect.ComposableSingletons$ShelfSelectScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ComposableSingletons$ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.shelvesOutDetail.ComposableSingletons$ShelvesOutDetailScreenKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared three-argument lambda; the selector picks which composable body to run.
public final class ComposableScreenDispatcher implements Function3 {
    /**
     * Values 0 to 27 each have their own case below, and 28 or any other value, including a
     * negative one, runs the default.
     */
    public final int selector;

    /**
     * The selector is the only input fixed at construction; every other value arrives through
     * invoke.
     */
    public ComposableScreenDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Casting happens inside each branch because the first argument's type depends on the
        // selector, so passing the wrong kind for a selector throws ClassCastException only when
        // that branch runs.
        switch (this.selector) {
            case 0:
                // Example: new ComposableScreenDispatcher(0), invoked with a RowScope, a Composer
                // and Integer 0, calls layoutScopeContent with that scope, that composer and 0.
                return ComposableSingletons$LTestAtyKt.layoutScopeContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                // No Composer is involved in this branch: all three arguments are cast to Integer,
                // so the caller must supply integers in every position.
                return OrderDetailController.forwardCalculateDifferenceResult((Integer) obj, (Integer) obj2, (Integer) obj3);
            case 2:
                // The first argument must be a Function2, here and in case 20, and it is handed to
                // the target as its first parameter.
                return ComposableSingletons$PurchaseGoodsPropertyDetailScreenKt.decorateInnerTextField((Function2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                // Cases 3, 4, 16, 17, 18, 19, 21, 22 and 27 take a LazyItemScope first. Cases 2
                // and 20 take Function2, and the rest take RowScope.
                return ComposableSingletons$FreshPurchaseClsSettingActivityKt.itemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Same shape as case 3, but it calls the request-branch-set screen's itemContent, so
            // the selector and not the method name decides which screen's item runs.
            case 4:
                return ComposableSingletons$FreshPurchaseRequestBranchSetScreenKt.itemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                // From here through case 15 every branch casts the first argument to RowScope.
                return ComposableSingletons$OCRRechargeScreenKt.instantRechargeButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                return ComposableSingletons$OCRRechargeScreenKt.billDetailButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 7:
                return ComposableSingletons$SalePromoteScreenKt.cashierTitleBarContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 8:
                return ComposableSingletons$SalePromoteScreenKt.deleteButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 9:
                return ComposableSingletons$SalePromoteScreenKt.giftButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 10:
                return ComposableSingletons$SalePromoteScreenKt.vipCancelIconContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 11:
                return ComposableSingletons$SalePromoteScreenKt.memberCardButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 12:
                return ComposableSingletons$SalePromoteScreenKt.checkoutButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 13:
                return ComposableSingletons$SalePromoteScreenKt.addCardIconContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 14:
                return ComposableSingletons$SalePromoteScreenKt.dashLabelContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 15:
                return ComposableSingletons$SalePromoteScreenKt.plusLabelContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 16:
                // Also named itemContent, like cases 3 and 4, yet it resolves to the setting
                // detail screen's singletons because of the class it is called on.
                return ComposableSingletons$SettingDetailScreenKt.itemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 17:
                return ComposableSingletons$TodayDeliveryTaskOnLoadScreenKt.invokeItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 18:
                return ComposableSingletons$TodayDeliveryTaskOnUpLoadScreenKt.invokeSpacer((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 19:
                return ComposableSingletons$TodayDeliveryTaskOnUpLoadScreenKt.invokeDivider((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 20:
                // The second Function2 branch: passing a scope object here fails the cast.
                return ComposableSingletons$TodayDeliveryTaskOnUpLoadScreenKt.invokeInnerTextField((Function2) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 21:
                return ComposableSingletons$TodayDeliveryTaskOnUpLoadScreenKt.invokeDividerItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 22:
                return ComposableSingletons$TodayDeliveryTaskScreenKt.invokeItem((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 23:
                // Cases 23 and 24 both target the shelves inventory search screen and differ only
                // in which search text button function runs.
                return ComposableSingletons$ShelvesInventorySearchScreenKt.searchTextButtonAlt((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 24:
                return ComposableSingletons$ShelvesInventorySearchScreenKt.searchTextButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 25:
                return ComposableSingletons$ShelfInventoryQueryScreenKt.transferButtonContent((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 26:
                return ComposableSingletons$ShelfSelectScreenKt.searchButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 27:
                return ComposableSingletons$ShelvesInventoryListScreenKt.footerItemContent((LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            // Selector 28 and any out-of-range selector land here, so a bad selector still calls
            // renderButton and fails only if the first argument is not a RowScope.
            default:
                return ComposableSingletons$ShelvesOutDetailScreenKt.renderButton((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
