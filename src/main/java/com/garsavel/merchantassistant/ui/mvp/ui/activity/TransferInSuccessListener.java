/*
 * Handles network success results for the transfer-in detail screen. The kind picks the handler
 * for an order-detail list or for transfer info, and the stored flag is passed on unchanged.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.request.TranInfoResp;
import com.garsavel.merchantassistant.net.subscriber.OnSuccessListener;

import java.util.List;

public final class TransferInSuccessListener implements OnSuccessListener {
    public final TransferInDetailActivity activity;
    public final boolean flag;
    public final int kind;

    public TransferInSuccessListener(TransferInDetailActivity activity, boolean flag, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void onNext(Object param) {
        switch (this.kind) {
            case 0:
                TransferInDetailActivity.onOrderDetailListLoaded(this.activity, this.flag, (List) param);
                return;
            // Every kind other than 0 expects a TranInfoResp payload.
            default:
                TransferInDetailActivity.onTranInfoLoaded(this.activity, this.flag, (TranInfoResp) param);

        }
    }
}
