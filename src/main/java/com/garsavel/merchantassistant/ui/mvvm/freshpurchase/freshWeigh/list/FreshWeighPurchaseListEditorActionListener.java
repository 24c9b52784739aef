/*
 * Serves as one TextView editor-action listener shared by nine screens in different packages. The
 * owner is typed only as View.OnCreateContextMenuListener, an interface that activities, fragments
 * and dialogs all implement, and is cast back to the concrete class named by the case number. The
 * handler's boolean return tells the TextView whether the action was consumed.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.list;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemProperty.PurchaseGoodsPropertyDialog;
import com.garsavel.merchantassistant.ui.mvvm.grant.AuthManagerActivity;
import com.garsavel.merchantassistant.ui.mvvm.mall.cart.MallPromotionGoodsSelectActivity;
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionGoodsSelectActivity;
import com.garsavel.merchantassistant.ui.mvvm.sort.OrderPickingDialog;
import com.garsavel.merchantassistant.ui.mvvm.vip.VipQueryAty;
import com.garsavel.merchantassistant.ui.mvvm.wholeSaleMall.WholesaleGoodsImportActivity;
import com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail.WorkOrderDialog;

// Shared editor action listener; caseIndex selects which screen's handler runs.
public final class FreshWeighPurchaseListEditorActionListener implements TextView.OnEditorActionListener {
    public final int caseIndex;
    /**
     * Must be an instance of the class that caseIndex selects; a mismatch only shows when an
     * editor action fires, as a ClassCastException.
     */
    public final View.OnCreateContextMenuListener owner;

    public FreshWeighPurchaseListEditorActionListener(View.OnCreateContextMenuListener owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Cases 0 to 7 each name one owner class; 8 and any other value go to WorkOrderDialog, so
        // a new screen needs its own case placed before the default.
        switch (this.caseIndex) {
            case 0:
                return FreshWeighPurchaseListFragment.handleEditorAction((FreshWeighPurchaseListFragment) this.owner, textView, i, keyEvent);
            case 1:
                return PurchaseGoodsPropertyDialog.handleEditorAction((PurchaseGoodsPropertyDialog) this.owner, textView, i, keyEvent);
            case 2:
                return AuthManagerActivity.handleEditorAction((AuthManagerActivity) this.owner, textView, i, keyEvent);
            case 3:
                return MallPromotionGoodsSelectActivity.handleEditorAction((MallPromotionGoodsSelectActivity) this.owner, textView, i, keyEvent);
            case 4:
                return PromotionGoodsSelectActivity.handleEditorAction((PromotionGoodsSelectActivity) this.owner, textView, i, keyEvent);
            case 5:
                return OrderPickingDialog.handleEditorAction((OrderPickingDialog) this.owner, textView, i, keyEvent);
            case 6:
                return VipQueryAty.handleEditorAction((VipQueryAty) this.owner, textView, i, keyEvent);
            case 7:
                return WholesaleGoodsImportActivity.handleEditorAction((WholesaleGoodsImportActivity) this.owner, textView, i, keyEvent);
            default:
                return WorkOrderDialog.handleEditorAction((WorkOrderDialog) this.owner, textView, i, keyEvent);
        }
    }
}
