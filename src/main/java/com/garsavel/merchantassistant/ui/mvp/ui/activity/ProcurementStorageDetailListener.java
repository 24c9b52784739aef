/*
 * Gathers every callback interface that ProcurementStorageDetailActivity registers into one class:
 * RxJava mapping, activity results, network successes, list clicks and deletes, the popup menu,
 * back press, item search, settings results and remark edits. Each one forwards to a static
 * handler with the held activity. Where several handlers share an interface method, kind picks the
 * branch, and each such method treats unlisted kinds as its own default. The same kind therefore
 * means different things per method: kind 0 is a supplier pick in callBack, the OCR dialog in
 * onNext and the BusinessBean handler in apply.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.activity.result.ActivityResult;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty;
import com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil;
import com.garsavel.merchantassistant.base.provider.abs.IOrderEditView;
import com.garsavel.merchantassistant.net.business.bean.AuthRecordOrderResp;
import com.garsavel.merchantassistant.net.business.bean.BusinessBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

import io.reactivex.functions.Function;

public final class ProcurementStorageDetailListener implements Callback, OnSuccessListener, IOrderEditView.OnItemDeleteListener, IOrderEditView.OnItemClickListener, BaseOrderDetailAty.OnBackClickListener, OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener, BaseOrderDetailAty.SearchItemCall, BaseOrderDetailAty.OnRemarkListener, BaseOrderDetailAty.OnActivityResultListener, Function {

    // Selects which handler this shared instance dispatches to
    public final int kind;
    /**
     * Every handler receives this activity first, and the methods keep no other state.
     */
    public final ProcurementStorageDetailActivity activity;

    public ProcurementStorageDetailListener(ProcurementStorageDetailActivity procurementStorageDetailActivity, int i) {
        this.kind = i;
        this.activity = procurementStorageDetailActivity;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            // Kind 11 passes a Bitmap to the label printer handler and returns its result for the
            // next stream stage.
            case 11:
                return ProcurementStorageDetailActivity.printBitmapByLabelPrinter(this.activity, (Bitmap) obj);
            default:
                // Every other kind expects a BusinessBean and returns the auth record order
                // handler's result.
                return ProcurementStorageDetailActivity.decryptAuthRecordOrder(this.activity, (BusinessBean) obj);
        }
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public final void callBack(Object obj) {
        // Kind 0 is a supplier pick and kind 10 is control settings. Everything else, including
        // kinds 1 and 7 used by onNext, is treated as an original-order pick.
        switch (this.kind) {
            case 0:
                ProcurementStorageDetailActivity.onSupplierSelected(this.activity, (ActivityResult) obj);
                break;
            case 10:
                ProcurementStorageDetailActivity.loadControlSettings(this.activity, (ActivityResult) obj);
                break;
            default:
                ProcurementStorageDetailActivity.onOriginalOrderSelected(this.activity, (ActivityResult) obj);
                break;
        }
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnBackClickListener
    public final boolean onBack() {
        // Ignores kind, so any instance can serve as the back handler, and the handler's boolean
        // is returned unchanged.
        return ProcurementStorageDetailActivity.onBackConfirm(this.activity);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.OrderEditActivityPopupWindowUtil.OnPopupTitleClickListener
    public final void onClick(View view, String str) {
        // The popup supplies the clicked view and its title string. Both go through unchanged,
        // whatever the kind.
        ProcurementStorageDetailActivity.onPopupMenuItemClick(this.activity, view, str);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.SearchItemCall
    public final void result(List list, SearchItemFrom searchItemFrom) {
        // Receives the untyped result list together with the place the search was started from.
        ProcurementStorageDetailActivity.onSearchItemsResult(this.activity, list, searchItemFrom);
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.IOrderEditView.OnItemClickListener
    public final void onItemChildClick(RecyclerView.Adapter adapter, View view, Object obj, int i) {
        // The untyped row must be a DetailBean.
        ProcurementStorageDetailActivity.onListItemClick(this.activity, adapter, view, (DetailBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.base.provider.abs.IOrderEditView.OnItemDeleteListener
    public final void onItemDelete(Object obj, int i) {
        // A deleted row and its position go to onItemChangedSave, not to a separate delete
        // handler.
        ProcurementStorageDetailActivity.onItemChangedSave(this.activity, (DetailBean) obj, i);
    }

    @Override // com.garsavel.merchantassistant.net.subscriber.OnSuccessListener
    public final void onNext(Object obj) {
        // Kind 1 loads procurement details and kind 7 loads original details, both from a List.
        // Any other kind expects an AuthRecordOrderResp, so the payload type must match the kind.
        switch (this.kind) {
            case 1:
                ProcurementStorageDetailActivity.loadProcurementDetails(this.activity, (List) obj);
                break;
            case 7:
                ProcurementStorageDetailActivity.loadOriginalDetails(this.activity, (List) obj);
                break;
            default:
                ProcurementStorageDetailActivity.showOcrDialog(this.activity, (AuthRecordOrderResp) obj);
                break;
        }
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnActivityResultListener
    public final void result(int i, Object obj) {
        // The int code goes through unchanged, but the object must be a Boolean.
        ProcurementStorageDetailActivity.onSettingResult(this.activity, i, (Boolean) obj);
    }

    @Override // com.garsavel.merchantassistant.base.orderdetail.BaseOrderDetailAty.OnRemarkListener
    public final void result(Object obj) {
        // The remark arrives untyped and is cast to String.
        ProcurementStorageDetailActivity.onMemoChanged(this.activity, (String) obj);
    }
}
