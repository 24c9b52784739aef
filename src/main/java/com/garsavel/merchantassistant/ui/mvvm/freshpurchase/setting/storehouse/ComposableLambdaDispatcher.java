/*
 * Implements Kotlin's two-argument function type as one class whose fixed integer index picks
 * which of many static functions an invoke call forwards to, so a single type can stand in for
 * many distinct callbacks. The index is set once at construction and read on every call. invoke
 * casts both untyped arguments to the parameter types of the chosen target and returns that
 * target's result unchanged. Most indices take a Compose Composer and an Integer. A few take a
 * String and a Boolean, two Booleans, or an inventory search response and a shelf item, so whoever
 * builds an instance must pair each index with matching arguments.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse;

import androidx.compose.runtime.Composer;

import com.garsavel.merchantassistant.net.request.ShelfItem;
import com.garsavel.merchantassistant.net.request.WMSGoodsShelfInventorySearchResponse;
import com.garsavel.merchantassistant.ui.mvvm.mine.ComposableSingletons$HelpCenterActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.permission.ComposableSingletons$PermissionAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.category.ComposableSingletons$SettingCategoryActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.setting.detail.ComposableSingletons$SettingDetailActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ComposableSingletons$ShopCartFragmentKt;
import com.garsavel.merchantassistant.ui.mvvm.shopCart.ComposableSingletons$ShopCartItemClsScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.ComposableSingletons$StockLimitSearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.ComposableSingletons$TodayDeliveryTaskOnUpLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.ComposableSingletons$RestockActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.restock.ComposableSingletons$RestockDetailActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.search.ComposableSingletons$ShelvesInventorySearchAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelfInventoryQuery.query.ShelfInventoryQueryScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ComposableSingletons$ShelvesInventoryListAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ComposableSingletons$ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.batch.ComposableSingletons$ShelvesInventoryBatchAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.ComposableSingletons$BOrderSelectedAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.ComposableSingletons$CargoLocationListAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.assembleItem.ShelvesOutAssembleListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ComposableSingletons$ShelvesOutListAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ComposableSingletons$ShelvesOutListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.list.ShelvesOutListScreenKt;

import kotlin.jvm.functions.Function2;

// Shared two-argument lambda class; the index selects which lambda body runs.
public final class ComposableLambdaDispatcher implements Function2 {

    /**
     * Final, so the chosen branch never changes after construction; any int outside 0 to 28 falls
     * to the default branch instead of failing.
     */
    public final int dispatchIndex;

    /**
     * No range check is made here; a wrong index only shows up when invoke runs, as a
     * ClassCastException or as the wrong target being called.
     */
    public ComposableLambdaDispatcher(int dispatchIndex) {
        this.dispatchIndex = dispatchIndex;
    }

    /**
     * Each cast happens inside its case, so an argument of the wrong type throws
     * ClassCastException at call time; a null argument passes any cast and reaches the target as
     * null.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Example: an instance built with index 9 forwards invoke(composer, 0) to the
        // StockLimitSearchScreen search-button content, while index 21 expects two Booleans and
        // hands them to createSwipeThreshold.
        switch (dispatchIndex) {
            // Index 0 is the only case that takes a String paired with a Boolean.
            case 0: return WarehouseManagementActivityKt.ignoreNameFlag((String) arg0, (Boolean) arg1);
            case 1: return ComposableSingletons$HelpCenterActivityKt.content((Composer) arg0, (Integer) arg1);
            case 2: return ComposableSingletons$PermissionAtyKt.content((Composer) arg0, (Integer) arg1);
            case 3: return ComposableSingletons$SettingCategoryActivityKt.content((Composer) arg0, (Integer) arg1);
            case 4: return ComposableSingletons$SettingDetailActivityKt.composeContent((Composer) arg0, (Integer) arg1);
            case 5: return ComposableSingletons$ShopCartFragmentKt.shopCartScreenContent((Composer) arg0, (Integer) arg1);
            case 6: return ComposableSingletons$ShopCartItemClsScreenKt.leadingSpacer((Composer) arg0, (Integer) arg1);
            case 7: return ComposableSingletons$ShopCartItemClsScreenKt.trailingSpacer((Composer) arg0, (Integer) arg1);
            case 8: return ComposableSingletons$StockLimitSearchScreenKt.renderIconOnly((Composer) arg0, (Integer) arg1);
            case 9: return ComposableSingletons$StockLimitSearchScreenKt.renderSearchButton((Composer) arg0, (Integer) arg1);
            case 10: return ComposableSingletons$TodayDeliveryTaskOnUpLoadScreenKt.invokeDeleteIcon((Composer) arg0, (Integer) arg1);
            case 11: return ComposableSingletons$RestockActivityKt.renderRestockScreen((Composer) arg0, (Integer) arg1);
            case 12: return ComposableSingletons$RestockDetailActivityKt.renderRestockDetailScreen((Composer) arg0, (Integer) arg1);
            case 13: return ComposableSingletons$ShelvesInventorySearchAtyKt.content((Composer) arg0, (Integer) arg1);
            // Indices 14 to 16 take an inventory search response and a shelf item instead of a
            // Composer, and all three call into the same screen file.
            case 14: return ShelfInventoryQueryScreenKt.goodsListPreviewIgnore((WMSGoodsShelfInventorySearchResponse) arg0, (ShelfItem) arg1);
            case 15: return ShelfInventoryQueryScreenKt.singleGoodsPreviewIgnore((WMSGoodsShelfInventorySearchResponse) arg0, (ShelfItem) arg1);
            case 16: return ShelfInventoryQueryScreenKt.shelfInventoryQueryPreviewIgnore2((WMSGoodsShelfInventorySearchResponse) arg0, (ShelfItem) arg1);
            case 17: return ComposableSingletons$ShelvesInventoryListAtyKt.content((Composer) arg0, (Integer) arg1);
            case 18: return ComposableSingletons$ShelvesInventoryListScreenKt.backIconContent((Composer) arg0, (Integer) arg1);
            case 19: return ComposableSingletons$ShelvesInventoryListScreenKt.searchIconContent((Composer) arg0, (Integer) arg1);
            case 20: return ComposableSingletons$ShelvesInventoryListScreenKt.addIconContent((Composer) arg0, (Integer) arg1);
            // Index 21 and the default branch both take two Booleans but call different targets:
            // createSwipeThreshold here, createSwipeThresholds in the shelves-out list screen.
            case 21: return ShelvesInventoryListScreenKt.createSwipeThreshold((Boolean) arg0, (Boolean) arg1);
            case 22: return ComposableSingletons$ShelvesInventoryBatchAtyKt.ShelvesInventoryBatchContent((Composer) arg0, (Integer) arg1);
            case 23: return ComposableSingletons$BOrderSelectedAtyKt.renderScreen((Composer) arg0, (Integer) arg1);
            case 24: return ComposableSingletons$CargoLocationListAtyKt.composeLocationListScreen((Composer) arg0, (Integer) arg1);
            case 25: return ShelvesOutAssembleListScreenKt.previewHeaderStar((Composer) arg0, (Integer) arg1);
            case 26: return ShelvesOutAssembleListScreenKt.shelvesHeaderStar((Composer) arg0, (Integer) arg1);
            case 27: return ComposableSingletons$ShelvesOutListAtyKt.shelvesOutListContent((Composer) arg0, (Integer) arg1);
            case 28: return ComposableSingletons$ShelvesOutListScreenKt.settingsIconContent((Composer) arg0, (Integer) arg1);
            // The default branch covers index 29 and every value not listed above, including
            // negatives. An unexpected index therefore runs this target and casts its arguments to
            // Boolean.
            default: return ShelvesOutListScreenKt.createSwipeThresholds((Boolean) arg0, (Boolean) arg1);
        }
    }
}
