/*
 * RxJava Consumer used for both outcomes of a procurement order detail request. Index 0 treats the
 * value as the loaded List, and any other index treats it as a Throwable. The request object
 * captured at construction goes to either handler along with the value.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.request.OrderDetaiReq;

import java.util.List;

import io.reactivex.functions.Consumer;

public final class ProcurementOrderDetailCallback implements Consumer {
    public final ProcurementOrderDetailActivity activity;
    public final OrderDetaiReq request;
    // selects the handler this callback dispatches to
    public final int index;

    public ProcurementOrderDetailCallback(ProcurementOrderDetailActivity procurementOrderDetailActivity, OrderDetaiReq orderDetaiReq, int i) {
        this.index = i;
        this.activity = procurementOrderDetailActivity;
        this.request = orderDetaiReq;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ProcurementOrderDetailActivity.onOrderDetailLoaded(this.activity, this.request, (List) obj);
                return;
            // The error-side instance must be built with a nonzero index; a Throwable sent to an
            // index-0 instance throws ClassCastException at the List cast.
            default:
                ProcurementOrderDetailActivity.onOrderDetailError(this.activity, this.request, (Throwable) obj);
                return;
        }
    }
}
