/*
 * Receives a string back from a calculator dialog. It forwards that string, along with the fresh
 * purchase order adapter, view holder and detail bean captured at construction, to one of two
 * adapter callbacks chosen by id.
 */
package com.garsavel.merchantassistant.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.net.request.InsertFreashPrBillPrDetailReq;
import com.garsavel.merchantassistant.util.CalcDialogUtils;

public final class PrDetailValueCallback implements CalcDialogUtils.Callback {
    public final FreshPurchaseOrderAdapter adapter;
    public final InsertFreashPrBillPrDetailReq.PrDetailBean bean;
    public final BaseViewHolder holder;
    public final int switchId;

    public PrDetailValueCallback(FreshPurchaseOrderAdapter freshPurchaseOrderAdapter, BaseViewHolder baseViewHolder, InsertFreashPrBillPrDetailReq.PrDetailBean prDetailBean, int i) {
        this.switchId = i;
        this.adapter = freshPurchaseOrderAdapter;
        this.holder = baseViewHolder;
        this.bean = prDetailBean;
    }

    @Override // com.garsavel.merchantassistant.util.CalcDialogUtils.Callback
    public final void valueBack(String str) {
        // Id 0 sends the value to the purchase-amount callback, and any other id sends it to the
        // net-weight callback. Each of the two fields on one row therefore needs its own instance
        // with its own id.
        switch (this.switchId) {
            case 0:
                FreshPurchaseOrderAdapter.invokePurchaseAmtCalcCallback(this.adapter, this.holder, this.bean, str);
                return;
            default:
                FreshPurchaseOrderAdapter.invokeNetWeightCalcCallback(this.adapter, this.holder, this.bean, str);
                return;
        }
    }
}
