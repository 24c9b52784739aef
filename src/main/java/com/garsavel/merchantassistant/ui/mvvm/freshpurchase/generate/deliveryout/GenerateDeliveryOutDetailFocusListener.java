/*
 * Serves as the focus listener for one of two editable fields in a detail row. It captures the
 * row's EditText, the adapter, the view holder and the PsDetail request item. On each focus change
 * it hands these, plus the focused view and the new focus state, to a static adapter handler
 * chosen by index.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq;

public final class GenerateDeliveryOutDetailFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final EditText editText;
    public final GenerateDeliveryOutDetailAdapter adapter;
    public final UpdateFreashPrBillBranchDetailReq.PsDetail detail;
    public final BaseViewHolder holder;

    public GenerateDeliveryOutDetailFocusListener(EditText editText, GenerateDeliveryOutDetailAdapter generateDeliveryOutDetailAdapter, BaseViewHolder baseViewHolder, UpdateFreashPrBillBranchDetailReq.PsDetail psDetail, int i2) {
        this.index = i2;
        this.editText = editText;
        this.adapter = generateDeliveryOutDetailAdapter;
        this.holder = baseViewHolder;
        this.detail = psDetail;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.index) {
            case 0:
                GenerateDeliveryOutDetailAdapter.onWeightFocusChanged(this.editText, this.adapter, this.holder, this.detail, view, z);
                return;
            // Index 0 reaches the weight handler; 1 and every other value reach the pcs handler. z
            // is true when the view gains focus and false when it loses it.
            default:
                GenerateDeliveryOutDetailAdapter.onPcsFocusChanged(this.editText, this.adapter, this.holder, this.detail, view, z);
                return;
        }
    }
}
