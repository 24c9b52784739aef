/*
 * Ties one procurement-storage row to ProcurementStorageDetailActivity. The detail bean and search
 * source captured at construction are passed along on every forwarded call. The same object can
 * serve as a generic callback, a storage-dialog callback and a network success listener. Only the
 * generic callBack branches on the selector; dialog confirm, price load and cancel behave the same
 * for every kind.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.create.SearchItemFrom;
import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.net.request.PurchasePriceResp;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;
import com.garsavel.merchantassistant.ui.dialog.ProcurementStorageCallBackHelper;
import com.garsavel.merchantassistant.ui.dialog.ProcurementStorageDialog;
import com.garsavel.merchantassistant.util.Callback;

public final class ProcurementStorageCallback
        implements Callback, ProcurementStorageDialog.CallBack, OnSuccessListener {

    public final int kind;
    public final ProcurementStorageDetailActivity activity;
    public final DetailBean bean;
    public final SearchItemFrom from;

    public ProcurementStorageCallback(ProcurementStorageDetailActivity activity,
                               DetailBean bean,
                               SearchItemFrom from,
                               int kind) {
        this.kind = kind;
        this.activity = activity;
        this.bean = bean;
        this.from = from;
    }

    @Override
    public void callBack(Object input) {
        // Kind 0 treats the input as a picked SupPriceBean. Any other kind treats it as a Boolean
        // result for the supplier-control check, so the caller must supply the matching type.
        switch (kind) {
            case 0:
                ProcurementStorageDetailActivity.onSupplierPicked(activity, bean, from,
                        (SupPriceBean) input);
                break;
            default:
                ProcurementStorageDetailActivity.onSupControlChecked(activity, bean, from,
                        (Boolean) input);
                break;
        }
    }

    @Override
    public void btnOk(ProcurementStorageDialog.CallbackBean data) {
        ProcurementStorageDetailActivity.onAddStep2Callback(activity, bean, from, data);
    }

    @Override
    public void onNext(Object data) {
        ProcurementStorageDetailActivity.onPurchasePriceLoaded(activity, bean, from,
                (PurchasePriceResp) data);
    }

    @Override
    public void btnCancel() {
        // Cancel does not reach the activity; instead this instance itself is handed to the
        // helper.
        ProcurementStorageCallBackHelper.notifyCallBack(ProcurementStorageCallback.this);
    }
}
