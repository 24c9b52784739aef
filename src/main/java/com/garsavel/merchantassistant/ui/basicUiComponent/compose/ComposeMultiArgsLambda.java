/*
 * Captures four untyped argument slots plus two changed-bit words and, when Compose invokes it
 * with a Composer and an Integer code, casts the slots to the parameter types of one of sixteen
 * screen or component functions chosen by kind, then forwards them with both bit words. Kinds 0 to
 * 14 each map to one named function, and any other value falls to the OCR search bar. The slots
 * mean different things for each kind, so whoever builds an instance must store values whose types
 * and order match the case its kind selects.
 */
package com.garsavel.merchantassistant.ui.basicUiComponent.compose;

import android.app.Activity;

import androidx.compose.foundation.layout.u_2;
import androidx.compose.foundation.lazy.a0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;

import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.net.request.ShelfItem;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.FreshPurchaseClsConvertItem;
import com.garsavel.merchantassistant.ui.mvvm.fieldMapping.FieldMappingAtyKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.filter.FreshPurchaseListItemFilterScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingViewModel;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.LabelPrinterSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.ScaleSettingScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet.FreshPurchaseRequestBranchSetViewModel;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.OCRRechargeState;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.search.OCRSearchScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.shelfSequence.manager.ShelfSeqAdjustScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.DeliveryTask;
import com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask.TodayDeliveryTaskOnLoadScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.ShelvesInventoryListViewModel;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.TabState;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.cargoLocation.CargoLocationListScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.ShelvesOutData;
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOut.goods.ShelvesOutGoodsScreenKt;

import java.util.List;

/**
 * Two-argument composable callback for composables taking four arguments, selected by {@code kind}.
 */
public final class ComposeMultiArgsLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * The four slots are typed Object and each case casts them itself, so a kind paired with
     * mismatched values fails with ClassCastException only when invoke first runs, not at
     * construction.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    /**
     * Both bit words pass through unchanged to every target, always in the two positions right
     * after the four slots.
     */
    public final int changedBits;
    public final int changedBits2;

    /**
     * Stores the slots in the order given, with kind last. The parameter names fit only one use of
     * the slots; the case chosen by kind decides what each slot really holds.
     */
    public ComposeMultiArgsLambda(Object status, Object variant, Object target, Object label, int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.primary = status;
        this.secondary = variant;
        this.tertiary = target;
        this.quaternary = label;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxing p2 here means a null code throws NullPointerException before any case runs.
        int code = (Integer) p2;

        switch (this.kind) {
            // Paging list: modifier, paging items, list state and a four-argument item content
            // callback, read in slot order.
            case 0:
                return PagingLazyColumnKt.invokePagingLazyColumn(
                        (Modifier) this.primary,
                        (androidx.paging.compose.b_2) this.secondary,
                        (a0_2) this.tertiary,
                        (kotlin.jvm.functions.Function4) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // Reads the slots out of order, taking text from secondary and the modifier from
            // primary last, which matches where the six-argument constructor below stores them.
            case 1:
                return StatusTagKt.recomposeStatusTag(
                        (String) this.secondary,
                        (TagStatus) this.tertiary,
                        (TagVariant) this.quaternary,
                        (Modifier) this.primary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // A list followed by two no-argument callbacks and one two-argument callback.
            case 2:
                return FieldMappingAtyKt.recomposeContent(
                        (List) this.primary,
                        (kotlin.jvm.functions.Function0) this.secondary,
                        (kotlin.jvm.functions.Function0) this.tertiary,
                        (kotlin.jvm.functions.Function2) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // One convert item, a one-argument callback, then two no-argument callbacks.
            case 3:
                return FreshPurchaseListItemFilterScreenKt.invokeItemSortGroup(
                        (FreshPurchaseClsConvertItem) this.primary,
                        (kotlin.jvm.functions.Function1) this.secondary,
                        (kotlin.jvm.functions.Function0) this.tertiary,
                        (kotlin.jvm.functions.Function0) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // Needs an Activity, a NavController and the scale setting view model, so those
            // objects stay reachable for as long as this lambda is held.
            case 4:
                return LabelPrinterSettingScreenKt.recomposeLabelPrinterSettingScreen(
                        (Activity) this.primary,
                        (NavController) this.secondary,
                        (FreshWeighScaleSettingViewModel) this.tertiary,
                        (kotlin.jvm.functions.Function0) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // Modifier, current selection text, option list and a one-argument callback for the
            // choice, in slot order.
            case 5:
                return ScaleSettingScreenKt.recomposeOptionSelector(
                        (Modifier) this.primary,
                        (String) this.secondary,
                        (List) this.tertiary,
                        (kotlin.jvm.functions.Function1) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // The request-branch view model comes first, then two no-argument callbacks and a
            // one-argument callback.
            case 6:
                return FreshPurchaseRequestBranchSetScreenKt.recomposeRequestBranchSetScreen(
                        (FreshPurchaseRequestBranchSetViewModel) this.primary,
                        (kotlin.jvm.functions.Function0) this.secondary,
                        (kotlin.jvm.functions.Function0) this.tertiary,
                        (kotlin.jvm.functions.Function1) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // Same slot shape as kind 6, but the first slot carries the recharge state instead of
            // a view model.
            case 7:
                return OCRRechargeScreenKt.recomposeRechargeContent(
                        (OCRRechargeState) this.primary,
                        (kotlin.jvm.functions.Function0) this.secondary,
                        (kotlin.jvm.functions.Function0) this.tertiary,
                        (kotlin.jvm.functions.Function1) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // A detail bean followed by three no-argument callbacks.
            case 8:
                return SalePromoteScreenKt.recomposePromoteDetail(
                        (DetailBean) this.primary,
                        (kotlin.jvm.functions.Function0) this.secondary,
                        (kotlin.jvm.functions.Function0) this.tertiary,
                        (kotlin.jvm.functions.Function0) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // A branch and two strings, with the only callback in the last slot.
            case 9:
                return ShelfSeqAdjustScreenKt.ShelfSeqAdjustScreenRecompose(
                        (BranchInfo) this.primary,
                        (String) this.secondary,
                        (String) this.tertiary,
                        (kotlin.jvm.functions.Function0) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // Here the first slot is a callback rather than data, and the delivery task sits in
            // secondary.
            case 10:
                return TodayDeliveryTaskOnLoadScreenKt.renderScreen(
                        (kotlin.jvm.functions.Function0) this.primary,
                        (DeliveryTask) this.secondary,
                        (kotlin.jvm.functions.Function1) this.tertiary,
                        (kotlin.jvm.functions.Function0) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // Shares its first-slot type with kind 14, but expects the inventory TabState and view
            // model rather than ShelvesOutData.TabState and a second callback.
            case 11:
                return ShelvesInventoryListScreenKt.recomposeTabContent(
                        (u_2) this.primary,
                        (TabState) this.secondary,
                        (kotlin.jvm.functions.Function1) this.tertiary,
                        (ShelvesInventoryListViewModel) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // A string and three no-argument callbacks, the same callback shape as kind 8.
            case 12:
                return ShelvesInventoryListScreenKt.recomposeItemActions(
                        (String) this.primary,
                        (kotlin.jvm.functions.Function0) this.secondary,
                        (kotlin.jvm.functions.Function0) this.tertiary,
                        (kotlin.jvm.functions.Function0) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // A string, a shelf item, a list and a one-argument callback.
            case 13:
                return CargoLocationListScreenKt.recomposeCargoLocationList(
                        (String) this.primary,
                        (ShelfItem) this.secondary,
                        (List) this.tertiary,
                        (kotlin.jvm.functions.Function1) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // Tab content for the shelves-out goods screen; both trailing slots are one-argument
            // callbacks.
            case 14:
                return ShelvesOutGoodsScreenKt.recomposeGoodsTabContent(
                        (u_2) this.primary,
                        (ShelvesOutData.TabState) this.secondary,
                        (kotlin.jvm.functions.Function1) this.tertiary,
                        (kotlin.jvm.functions.Function1) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );

            // Handles kind 15 and any unmatched value, negatives included, so an out-of-range kind
            // reaches this call instead of failing at the switch, though the slot casts still
            // apply.
            default:
                return OCRSearchScreenKt.recomposeSearchBar(
                        (String) this.primary,
                        (String) this.secondary,
                        (kotlin.jvm.functions.Function1) this.tertiary,
                        (kotlin.jvm.functions.Function0) this.quaternary,
                        this.changedBits,
                        this.changedBits2,
                        composer,
                        code
                );
        }
    }

    /**
     * Fixes kind to 1 and takes the status-tag arguments text first and modifier last, storing
     * each in the slot that case 1 reads from.
     */
    public ComposeMultiArgsLambda(String text, TagStatus status, TagVariant variant, Modifier modifier, int changedBits, int changedBits2) {
        this.kind = 1;
        this.secondary = text;
        this.tertiary = status;
        this.quaternary = variant;
        this.primary = modifier;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }
}
