/*
 * Adapts several listener interfaces to static handlers on activities and their callback objects.
 * The constructor fixes a kind code and three captured objects. Each interface method casts those
 * objects to the types its chosen handler expects, then passes them on together with the
 * callback's own arguments. Only accept, onNext, btnOk and onItemClick read kind; a,
 * onItemSelected and onClick each call one fixed handler. All fields are final, so repeated calls
 * always see the same captured values.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.net.response.BaseData1;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetDcBranchItemQtyResp;
import com.garsavel.merchantassistant.net.response.GetReturnBillResp;
import com.garsavel.merchantassistant.net.response.MasterBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.adapter.PopWindowItemSmallClsAdapter;
import com.garsavel.merchantassistant.ui.dialog.BaseBottomDialog;
import com.garsavel.merchantassistant.ui.dialog.DeliveryInDialog;
import com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog;
import com.garsavel.merchantassistant.ui.dialog.XddPayExceptionDialog;

import java.util.ArrayList;
import java.util.List;

// Callback router that forwards three captured objects and the callback's
// arguments to the handler selected by kind.
public final class ActivityCallbackHub implements io.reactivex.functions.Consumer, ItemSelectDialog.OnItemSelectCall,
        h7.a_2, OnSuccessListener, DeliveryInDialog.CallBack,
        BaseQuickAdapter.OnItemClickListener, XddPayExceptionDialog.OnClickListener {
    /**
     * Selects the branch inside the multi-branch methods. Any value a switch does not list goes to
     * that switch's default. The kind must therefore match the interface through which the
     * instance is registered, or the default's casts throw ClassCastException.
     */
    public final int kind;
    /**
     * The object whose handler runs, and its required type changes per branch. For example, accept
     * kind 0 needs an int array here, while every other accept kind needs a
     * ProcurementOrderDetailActivity.
     */
    public final Object target;
    /**
     * First and second change type and role with kind. In onNext, kind 11 takes a List and then a
     * DetailBean, while kind 13 takes a DetailBean first and a ChangedListener second.
     */
    public final Object first;
    public final Object second;

    /**
     * Parameters arrive as target, kind, first, second, which differs from the field order.
     */
    public ActivityCallbackHub(Object target, int kind, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(int i, int i1, int i2) {
        // Ignores kind and passes the three ints straight through. Any instance receiving this
        // call must hold an AssistantSyncActivity and two ArrayLists, or the casts fail.
        AssistantSyncActivity.handlePickerSelected((AssistantSyncActivity) target, (ArrayList) first, (ArrayList) second, i, i1, i2);
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                // Kind 0 casts all three captured objects to int arrays and hands over the emitted
                // MasterBean. Arrays are passed by reference, so the handler's writes to them are
                // visible to anyone else holding the same arrays.
                ProcurementOrderActivity$1.classifyOrder((int[]) target, (int[]) first, (int[]) second, (MasterBean) obj);
                return;
            default:
                // Every kind other than 0 treats the emitted value as a DetailBean, alongside the
                // captured View and DetailBean.
                ProcurementOrderDetailActivity.onMarkOrEditItem((ProcurementOrderDetailActivity) target, (View) first, (DetailBean) second, (DetailBean) obj);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.ItemSelectDialog.OnItemSelectCall
    public void onItemSelected(Object obj) {
        // Ignores kind, and the selected item must be a GetReturnBillResp; the two captured
        // Strings go before it.
        SaleQueryDetailsActivity$1.selectReturnBill((SaleQueryDetailsActivity$1) target, (String) first, (String) second, (GetReturnBillResp) obj);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public void onNext(Object obj) {
        // Kinds 3, 4 and the default share the shape List, SearchItemFrom, List. Kind 9 differs
        // only in receiving a BaseData1, while 11 and 13 both expect a GetDcBranchItemQtyResp.
        switch (kind) {
            case 3:
                DeliveryOutDetailActivity.dispatchStartAdd((DeliveryOutDetailActivity) target, (List) first, (SearchItemFrom) second, (List) obj);
                return;
            case 4:
                DeliveryReturnDetailActivity.onAddBeanReady((DeliveryReturnDetailActivity) target, (List) first, (SearchItemFrom) second, (List) obj);
                return;
            case 9:
                RequestGoodsDetailActivity.handleItemsLoaded((RequestGoodsDetailActivity) target, (List) first, (SearchItemFrom) second, (BaseData1) obj);
                return;
            case 11:
                ShopCartActivity.onDcStockQtyLoaded((ShopCartActivity) target, (List) first, (DetailBean) second, (GetDcBranchItemQtyResp) obj);
                return;
            case 13:
                ShopCartActivity.onItemPlusStockLoaded((ShopCartActivity) target, (DetailBean) first, (ShopCartActivity.ChangedListener) second, (GetDcBranchItemQtyResp) obj);
                return;
            default:
                // Every kind not listed above reaches this call, not one specific value.
                TransferOutDetailActivity.onScanItemsAdded((TransferOutDetailActivity) target, (List) first, (SearchItemFrom) second, (List) obj);
                return;
        }
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.DeliveryInDialog.CallBack
    public boolean btnOk(String orderNo, String supplierNo, double payAmount, String channelNo, String bankType, String customerName, String phone, String remark) {
        // The handler's boolean goes back to the dialog unchanged. Kind 5 passes a single
        // DetailBean and any other kind an ArrayList, each with the same eight dialog fields in
        // the same order.
        switch (kind) {
            case 5:
                return DeliveryReturnInDetailActivity.applyItemEdit((DeliveryReturnInDetailActivity) target, (DetailBean) first, (DeliveryInDialog) second, orderNo, supplierNo, payAmount, channelNo, bankType, customerName, phone, remark);
            default:
                return DeliveryReturnInDetailActivity.applyMultiItemEdit((DeliveryReturnInDetailActivity) target, (ArrayList) first, (DeliveryInDialog) second, orderNo, supplierNo, payAmount, channelNo, bankType, customerName, phone, remark);
        }
    }

    @Override // com.garsavel.merchantassistant.ui.dialog.XddPayExceptionDialog.OnClickListener
    public void onClick(XddPayExceptionDialog xddPayExceptionDialog, View view, String str) {
        // Ignores kind; the captured dialog is forwarded before the dialog supplied by the click.
        SaleSaleCollectionActivity.forwardXddExceptionAction((SaleSaleCollectionActivity) target, (String) first, (XddPayExceptionDialog) second, xddPayExceptionDialog, view, str);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Kind 7 expects the callback object in target and the GoodsQueryActivity in second. Every
        // other kind expects ShopCartActivity as target, with its small-class adapter and popup.
        switch (kind) {
            case 7:
                GoodsQueryActivity.onShopTypeItemClick((GoodsQueryActivity$showShopTypeList$1) target, (BaseBottomDialog) first, (GoodsQueryActivity) second, baseQuickAdapter, view, position);
                return;
            default:
                ShopCartActivity.onPopSmallClassItemClick((ShopCartActivity) target, (PopWindowItemSmallClsAdapter) first, (PopupWindow) second, baseQuickAdapter, view, position);
                return;
        }
    }
}
