/*
 * Bundles many unrelated callbacks behind one object that implements seven listener and RxJava
 * interfaces at once. The constructor stores a target and a kind. Each interface method switches
 * on kind, casts target (and usually the argument) to the type that case expects, and forwards to
 * a static handler on a screen, view or view model class. Which interface a caller registers the
 * object under decides which switch runs. Every switch sends unlisted kinds to its default branch,
 * so a kind is never rejected by the switch itself.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf;

import android.view.View;

import androidx.compose.foundation.f1_2;
import androidx.compose.foundation.lazy.grid.x_2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.PromotionListResponse;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.ui.dialog.DateDialog;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.SettingResultHandler;
import com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerSearchActivity;
import com.garsavel.merchantassistant.ui.mvvm.grant.SelectAuthLoginBranchActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallItemCardView;
import com.garsavel.merchantassistant.ui.mvvm.mall.view.MallLadderCardView;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionColumnView;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionEndDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionPriceTypeActivity;
import com.garsavel.merchantassistant.ui.mvvm.marketing.SortClickListener;
import com.garsavel.merchantassistant.ui.mvvm.ocrRecharge.billDetail.OCRRechargeBillDetailAty;
import com.garsavel.merchantassistant.ui.mvvm.operatorselect.OperatorSelectActivity;
import com.garsavel.merchantassistant.ui.mvvm.pendingOrder.PendingOrderListActivity;
import com.garsavel.merchantassistant.ui.mvvm.purchase.PurchaseRoleListActivity;
import com.garsavel.merchantassistant.ui.mvvm.purchase.SupManageActivity;
import com.garsavel.merchantassistant.ui.mvvm.quickAdjust.QuickAdjustPriceActivity;
import com.garsavel.merchantassistant.ui.mvvm.quickAdjust.QuickAdjustPriceModel;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptAddActivity;
import com.garsavel.merchantassistant.ui.mvvm.receiptTemplate.ReceiptPrinter;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteScreenKt;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModel;
import com.garsavel.merchantassistant.ui.mvvm.sale.SalePromoteViewModelCallback;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchActivity;
import com.garsavel.merchantassistant.ui.mvvm.selector.SelectCustomerActivity;
import com.garsavel.merchantassistant.util.Callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.functions.Function0;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class GoodsShelfEventListener implements Callback, DateDialog.CallBack, Function, BaseQuickAdapter.OnItemChildClickListener, Consumer, BaseQuickAdapter.OnItemClickListener, ActivityResultCallback {
    // Selects the handler each callback forwards to; target is that handler's owner.
    public final int kind;
    /**
     * Held as Object and cast on each call, so a target of the wrong type only shows up as a
     * ClassCastException when the matching callback fires.
     */
    public final Object target;

    public GoodsShelfEventListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * RxJava mapping step. Kinds 2, 10, 15 to 18, 25, 27 and 28 have their own mappers, and the
     * argument is passed on as a plain Object to whichever handler is chosen.
     */
    @Override // io.reactivex.functions.Function
    public Object apply(Object obj) {
        switch (this.kind) {
            case 2:
                return SelectAuthLoginBranchActivity.applyMapper((com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemclass.FreshPurchaseStaticCallDispatcher) this.target, obj);
            case 10:
                return OperatorSelectActivity.applyListMapper((com.garsavel.merchantassistant.ui.mvvm.operatorselect.OperatorSelectConsumer) this.target, obj);
            case 15:
                return QuickAdjustPriceModel.invokeCreateObservable((com.garsavel.merchantassistant.ui.mvvm.quickAdjust.QuickAdjustPriceModelFunction) this.target, obj);
            case 16:
                return QuickAdjustPriceModel.invokeBranchDetailRequest((com.garsavel.merchantassistant.ui.mvvm.mall.view.MallActionRouter) this.target, obj);
            case 17:
                return QuickAdjustPriceModel.invokeBranchDetailObservable((com.garsavel.merchantassistant.ui.mvvm.quickAdjust.QuickAdjustPriceModelFunction) this.target, obj);
            case 18:
                return QuickAdjustPriceModel.invokeResetPriceResult((SettingResultHandler) this.target, obj);
            case 25:
                return SalePromoteViewModel.invokeVipListMapper((com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeFunctionDispatcher) this.target, obj);
            case 27:
                return SelectBranchActivity.invokeForList((com.garsavel.merchantassistant.ui.mvvm.selector.SelectBranchCallback) this.target, obj);
            case 28:
                return SelectCustomerActivity.mapToList((com.garsavel.merchantassistant.ui.mvvm.selector.SelectCustomerCallback) this.target, obj);
            // Every other kind ends here. For instance, kind 0, which callBack treats as the goods
            // shelf case, would reach mapToListFresh if apply were called, and the target would
            // then be cast to SelectCustomerCallback.
            default:
                return SelectCustomerActivity.mapToListFresh((com.garsavel.merchantassistant.ui.mvvm.selector.SelectCustomerCallback) this.target, obj);
        }
    }

    /**
     * RxJava Consumer entry. Kinds 5, 6 and 20 to 23 have dedicated handlers, and cases 22 and 23
     * expect targets of type x_2 and f1_2 respectively. Any other kind treats target as a
     * SalePromoteViewModelCallback.
     */
    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        switch (this.kind) {
            case 5:
                PromotionColumnView.acceptSortClick((SortClickListener) this.target, obj);
                return;
            case 6:
                PromotionColumnView.acceptPromotionResult((com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionResultDispatcher) this.target, obj);
                return;
            case 20:
                ReceiptPrinter.acceptBluetoothResult((com.garsavel.merchantassistant.ui.mvvm.mall.view.MallActionRouter) this.target, obj);
                return;
            case 21:
                ReceiptPrinter.acceptBluetoothPrintResult((com.garsavel.merchantassistant.ui.mvvm.mall.view.MallActionRouter) this.target, obj);
                return;
            case 22:
                ReceiptPrinter.acceptEscPrintResult((x_2) this.target, obj);
                return;
            case 23:
                ReceiptPrinter.acceptBitmapResult((f1_2) this.target, obj);
                return;
            default:
                SalePromoteViewModel.invokeCallback((SalePromoteViewModelCallback) this.target, obj);
                return;
        }
    }

    /**
     * Ignores kind: every date selection goes to AuthManagerSearchActivity, with the two strings
     * passed in the order DateDialog supplied them.
     */
    @Override // com.garsavel.merchantassistant.ui.dialog.DateDialog.CallBack
    public void back(String str, String str2) {
        AuthManagerSearchActivity.onDateSelected((AuthManagerSearchActivity) this.target, str, str2);
    }

    /**
     * Generic Callback entry. Kinds 0, 3, 7, 9 and 14 each cast obj to their own result type. Any
     * other kind treats target as a SalePromoteViewModel and obj as a VipInfoResp.
     */
    @Override // com.garsavel.merchantassistant.util.Callback
    public void callBack(Object obj) {
        switch (this.kind) {
            case 0:
                // For the goods shelf case the target is a Function0 rather than an activity,
                // and the argument must be an ActivityResult.
                GoodsShelfManagerActivity.Companion.invokeCallback((Function0) this.target, (ActivityResult) obj);
                return;
            case 3:
                MallItemCardView.onSearchResult((MallItemCardView) this.target, (DetailBean) obj);
                return;
            case 7:
                PromotionEndDetailAty.selectOriginalResult((PromotionEndDetailAty) this.target, (PromotionListResponse) obj);
                return;
            // Kinds 9 and 14 both expect an ActivityResult but go to different screens, so the
            // kind, not the argument type, decides the receiver.
            case 9:
                OCRRechargeBillDetailAty.handleActivityResult((OCRRechargeBillDetailAty) this.target, (ActivityResult) obj);
                return;
            case 14:
                QuickAdjustPriceActivity.handleActivityResult((QuickAdjustPriceActivity) this.target, (ActivityResult) obj);
                return;
            default:
                SalePromoteScreenKt.refreshPriceWithVip((SalePromoteViewModel) this.target, (VipInfoResp) obj);
                return;
        }
    }

    /**
     * Also ignores kind: registering this object as an ActivityResultCallback always reaches
     * ReceiptAddActivity, so target must be one.
     */
    @Override // ActivityResultCallback
    public void onActivityResult(Object obj) {
        ReceiptAddActivity.onActivityResult((ReceiptAddActivity) this.target, (ActivityResult) obj);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Kinds 4 and 8 have dedicated handlers. All others, such as kind 12, are treated as a
        // PurchaseRoleListActivity row child click, with adapter, view and position passed through
        // untouched.
        switch (this.kind) {
            case 4:
                MallLadderCardView.handleItemChildClick((MallLadderCardView) this.target, baseQuickAdapter, view, i);
                return;
            case 8:
                PromotionPriceTypeActivity.onItemChildClick((PromotionPriceTypeActivity) this.target, baseQuickAdapter, view, i);
                return;
            default:
                PurchaseRoleListActivity.onRoleItemChildClick((PurchaseRoleListActivity) this.target, baseQuickAdapter, view, i);
                return;
        }
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Only kind 11 is singled out. Every other kind is handled as a SupManageActivity item
        // click.
        switch (this.kind) {
            case 11:
                PendingOrderListActivity.onOrderItemClick((PendingOrderListActivity) this.target, baseQuickAdapter, view, i);
                return;
            default:
                SupManageActivity.onSupItemClick((SupManageActivity) this.target, baseQuickAdapter, view, i);
                return;
        }
    }
}
