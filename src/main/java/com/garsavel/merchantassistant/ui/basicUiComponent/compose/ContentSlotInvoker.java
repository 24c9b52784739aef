/*
 * Adapts a stored int into a two-argument Compose content function. invoke receives the Composer
 * and the changed-flags Integer and forwards them, with the stored value, to one of thirty
 * composable entry points picked by kind. Most targets carry preview or test in their names and
 * are spread across title bar, tab, order detail, field mapping, warehouse and fresh purchase
 * screens. The instance holds no other state, so repeated calls always reach the same target with
 * the same value.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import com.garsavel.merchantassistant.ui.mvp.ui.activity.WarehouseAllocationMethodActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.OrderDetailView;
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.addOrder.FreshPurchaseAddOrderScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.cost.FreshPurchaseCostDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.CustPriceMgmtScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice.priceLevelEditor.PriceLevelEditorScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterActivityKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.ScaleSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.TicketPrinterSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.instorage.GenerateFreshPurchaseInStorageScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.order.GenerateFreshPurchaseScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDetailScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main.FreshPurchaseBulkPurchaseTitleViewKt;
import kotlin.jvm.functions.Function2;

public final class ContentSlotInvoker implements Function2 {
    // selects which composable the call is forwarded to
    public final int kind;
    /**
     * Forwarded unchanged as the first argument to whichever composable kind selects; the target
     * decides what it means.
     */
    public final int value;

    /**
     * The arguments come in the order value, kind, the reverse of the field declarations, so
     * swapping two ints at a call site would silently pick a different screen.
     */
    public ContentSlotInvoker(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        int kind = this.kind;
        // param1 must be a Composer and param2 an Integer. Any other type throws
        // ClassCastException, and a null param2 throws NullPointerException when it is unboxed
        // into changed.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)param1;
        int changed = (Integer)param2;
        // The cases are listed from 28 down to 0, but matching goes by value, not by position.
        // Kind 17, for example, reaches invokeTestContentView wherever default sits.
        switch (kind) {
            // Any kind outside 0 to 28, such as 29 or a negative number, calls rerenderTitleView,
            // while kind 28 calls its preview counterpart.
            default: {
                return FreshPurchaseBulkPurchaseTitleViewKt.rerenderTitleView(this.value, composer, changed);
            }
            case 28: {
                return FreshPurchaseBulkPurchaseTitleViewKt.rerenderTitleViewPreview(this.value, composer, changed);
            }
            case 27: {
                return PurchaseGoodsPropertyDetailScreenKt.renderShowPage(this.value, composer, changed);
            }
            case 26: {
                return GenerateFreshPurchaseScreenKt.recomposeBottomBarPreview(this.value, composer, changed);
            }
            case 25: {
                return GenerateFreshPurchaseScreenKt.recomposeHeaderPreview(this.value, composer, changed);
            }
            case 24: {
                return GenerateFreshPurchaseScreenKt.recomposeGoodsListPreview(this.value, composer, changed);
            }
            case 23: {
                return GenerateFreshPurchaseScreenKt.recomposeGenerateScreenPreview(this.value, composer, changed);
            }
            // Kinds 21 to 26 are split between two generate screens: 21 and 22 go to the
            // in-storage screen, 23 to 26 to the purchase-order screen.
            case 22: {
                return GenerateFreshPurchaseInStorageScreenKt.recomposeInStorageListPreview(this.value, composer, changed);
            }
            case 21: {
                return GenerateFreshPurchaseInStorageScreenKt.recomposeInStorageScreenPreview(this.value, composer, changed);
            }
            case 20: {
                return TicketPrinterSettingScreenKt.showTicketPrinterSettingScreenPreview(this.value, composer, changed);
            }
            case 19: {
                return ScaleSettingScreenKt.renderScaleSettingPagePreview(this.value, composer, changed);
            }
            case 18: {
                return FreshPurchaseListItemFilterScreenKt.invokeTestAboutScreen(this.value, composer, changed);
            }
            case 17: {
                return FreshPurchaseListItemFilterActivityKt.invokeTestContentView(this.value, composer, changed);
            }
            case 16: {
                return PriceLevelEditorScreenKt.screenEntry(this.value, composer, changed);
            }
            case 15: {
                return PriceLevelEditorScreenKt.testPageEntry(this.value, composer, changed);
            }
            case 14: {
                return CustPriceMgmtScreenKt.renderTestPage(this.value, composer, changed);
            }
            case 13: {
                return CustPriceMgmtScreenKt.renderCustPriceMgmtScreen(this.value, composer, changed);
            }
            case 12: {
                return FreshPurchaseCostDetailScreenKt.previewCostItem(this.value, composer, changed);
            }
            case 11: {
                return FreshPurchaseCostDetailScreenKt.titlePreview(this.value, composer, changed);
            }
            case 10: {
                return FreshPurchaseCostDetailScreenKt.previewBottomPart(this.value, composer, changed);
            }
            case 9: {
                return FreshPurchaseAddOrderScreenKt.testOrderListWrapper(this.value, composer, changed);
            }
            case 8: {
                return FieldMappingScreenKt.renderPreviewFieldMappingScreen(this.value, composer, changed);
            }
            case 7: {
                return FieldMappingAtyKt.previewContent(this.value, composer, changed);
            }
            // The one target reached through a class member rather than a Kt holder; it still
            // receives the same three arguments.
            case 6: {
                return OrderDetailView.headImageContent(this.value, composer, changed);
            }
            case 5: {
                return WarehouseAllocationMethodActivityKt.invokeWarehousePreview(this.value, composer, changed);
            }
            // Kinds 1 to 4 all go to TitleBarKt, each to a different title bar preview: plain,
            // back, icon and menu.
            case 4: {
                return TitleBarKt.recomposeTitleBarMenuPreview(this.value, composer, changed);
            }
            case 3: {
                return TitleBarKt.recomposeTitleBarIconPreview(this.value, composer, changed);
            }
            case 2: {
                return TitleBarKt.recomposeTitleBarBackPreview(this.value, composer, changed);
            }
            case 1: {
                return TitleBarKt.recomposeTitleBarPreview(this.value, composer, changed);
            }
            // Case 0 has no body and falls out of the switch to the tab preview call below, which
            // no other kind reaches.
            case 0: 
        }
        return TabKt.invokeTabPreview(this.value, composer, changed);
    }
}
