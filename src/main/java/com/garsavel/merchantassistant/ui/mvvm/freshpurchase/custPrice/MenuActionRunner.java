/*
 * Runs one of thirty no-argument callbacks chosen by an index fixed at construction, each a static
 * method of a screen class that receives the stored screen object. A caller creates an instance
 * with the screen and the index and hands it on as a Kotlin Function0. Whoever holds it later
 * calls invoke, which casts the screen to the class that the index names and returns that method's
 * result unchanged. The instance holds no state that changes after construction.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.custPrice;

import android.view.View;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighDeliveryQtyDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.FreshWeighTareWeightDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.PrintAuditOptionsDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.dialog.SelectDeliveryCenterDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list.FreshWeighPurchaseListFragment;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingAty;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.FreshWeighScaleSettingFragment;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings.TicketPrinterSettingAty;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateGoodsListActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateLoadingDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail.FreshPurchaseItemDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseItemClassGroupDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostEditActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.FreshPurchaseCostListActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.StorehouseGoodsSetActivity;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.storehouse.WarehouseManagementActivity;
import com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfManagerActivity;
import com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerActivity;
import com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerSearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.locationSelect.LocationSelectActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.detail.MallPromotionEditorActivity;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionDetailActivity;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionListActivity;
import com.garsavel.merchantassistant.ui.mvvm.mine.ShuShuoActivity;
import com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListActivity;
import com.garsavel.merchantassistant.ui.mvvm.permission.PermissionAty;

import kotlin.jvm.functions.Function0;

/**
 * One Function0 serves thirty callbacks across activities, fragments and dialogs. The index
 * picks both the static method to call and the class the target is cast to, so the two must always
 * be chosen together.
 */
public final class MenuActionRunner implements Function0 {
    // Selects which screen's static callback is run on the target.
    public final int index;
    /**
     * The field is typed as View.OnCreateContextMenuListener because Activity, Fragment and Dialog
     * all implement that Android interface, so one field can hold whichever kind of screen the
     * index expects. The concrete class is recovered only by the cast in invoke.
     */
    public final View.OnCreateContextMenuListener target;

    /**
     * Nothing here checks that the index suits the target. A mismatched pair is accepted and only
     * fails later, in invoke, with a ClassCastException.
     */
    public MenuActionRunner(View.OnCreateContextMenuListener target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: new MenuActionRunner(activity, 17) casts activity to
        // WarehouseManagementActivity and calls finishScreen on it. The same activity with index 6
        // would throw when cast to FreshWeighScaleSettingAty.
        switch (this.index) {
            case 0:
                // finishActivity is also called at index 8 and in the default case, each time on a
                // different class, so only the index decides which one runs.
                return CustPriceMgmtScreenKt.finishActivity((CustPriceMgmtActivity) this.target);
            case 1:
                return FreshWeighDeliveryQtyDialog.invokeDialogLambda((FreshWeighDeliveryQtyDialog) this.target);
            case 2:
                // inflateBinding is called at indexes 2, 3, 4, 9, 10 and 27 on six different
                // classes, so the cast, not the method name, decides whose code runs.
                return FreshWeighTareWeightDialog.inflateBinding((FreshWeighTareWeightDialog) this.target);
            case 3:
                return PrintAuditOptionsDialog.inflateBinding((PrintAuditOptionsDialog) this.target);
            case 4:
                return SelectDeliveryCenterDialog.inflateBinding((SelectDeliveryCenterDialog) this.target);
            case 5:
                return FreshWeighPurchaseListFragment.onAiDialogCancelled((FreshWeighPurchaseListFragment) this.target);
            case 6:
                return FreshWeighScaleSettingAty.closeAty((FreshWeighScaleSettingAty) this.target);
            case 7:
                return FreshWeighScaleSettingFragment.disableAISetting((FreshWeighScaleSettingFragment) this.target);
            case 8:
                return TicketPrinterSettingAty.finishActivity((TicketPrinterSettingAty) this.target);
            case 9:
                return GenerateGoodsListActivity.inflateBinding((GenerateGoodsListActivity) this.target);
            case 10:
                return GenerateLoadingDialog.inflateBinding((GenerateLoadingDialog) this.target);
            case 11:
                // createBinding is likewise shared by indexes 11, 16, 19, 20 and 21.
                return FreshPurchaseItemDetailActivity.createBinding((FreshPurchaseItemDetailActivity) this.target);
            case 12:
                return FreshPurchaseItemClassGroupDetailActivity.invokeGroupDetailLambda((FreshPurchaseItemClassGroupDetailActivity) this.target);
            case 13:
                return FreshPurchaseCostEditActivity.invokeCostEditLambda((FreshPurchaseCostEditActivity) this.target);
            case 14:
                return FreshPurchaseCostListActivity.invokeCostListLambda((FreshPurchaseCostListActivity) this.target);
            case 15:
                return FreshPurchaseClsSettingActivity.onSaveRequested((FreshPurchaseClsSettingActivity) this.target);
            case 16:
                return StorehouseGoodsSetActivity.createBinding((StorehouseGoodsSetActivity) this.target);
            case 17:
                return WarehouseManagementActivity.finishScreen((WarehouseManagementActivity) this.target);
            case 18:
                // createSearchBean is called at indexes 18 and 25 on different classes, while
                // index 23 uses the differently named buildSearchBean.
                return GoodsArrangeDetailActivity.createSearchBean((GoodsArrangeDetailActivity) this.target);
            case 19:
                return GoodsShelfManagerActivity.createBinding((GoodsShelfManagerActivity) this.target);
            case 20:
                return AuthManagerActivity.createBinding((AuthManagerActivity) this.target);
            case 21:
                return AuthManagerSearchActivity.createBinding((AuthManagerSearchActivity) this.target);
            case 22:
                return LocationSelectActivity.invokeBindingLambda((LocationSelectActivity) this.target);
            case 23:
                return MallPromotionDetailActivity.buildSearchBean((MallPromotionDetailActivity) this.target);
            case 24:
                return MallPromotionEditorActivity.getIntentType((MallPromotionEditorActivity) this.target);
            case 25:
                return PromotionDetailActivity.createSearchBean((PromotionDetailActivity) this.target);
            case 26:
                return PromotionListActivity.invokePromotionListLambda((PromotionListActivity) this.target);
            case 27:
                return ShuShuoActivity.inflateBinding((ShuShuoActivity) this.target);
            case 28:
                return PendingOrderListActivity.invokePendingOrderListLambda((PendingOrderListActivity) this.target);
            // Catches index 29 and every value outside 0 to 28, negatives included. Any such index
            // therefore fails with a ClassCastException unless the target really is a
            // PermissionAty.
            default:
                return PermissionAty.finishActivity((PermissionAty) this.target);
        }
    }
}
