/*
 * Single-argument function that binds a ProcurementOrderDetailActivity and one DetailBean,
 * forwards a Boolean outcome to one of two detail handlers, and returns that handler's result.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.DetailBean;

import kotlin.jvm.functions.Function1;

public final class ProcurementOrderDetailFunction implements Function1 {
    public final ProcurementOrderDetailActivity activity;
    public final DetailBean detailBean;
    // selects the handler this function dispatches to
    public final int index;

    public ProcurementOrderDetailFunction(ProcurementOrderDetailActivity procurementOrderDetailActivity, DetailBean detailBean, int i) {
        this.index = i;
        this.activity = procurementOrderDetailActivity;
        this.detailBean = detailBean;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both cases cast to Boolean, so a null argument passes through to the handler while any
        // non-Boolean value throws ClassCastException; any index other than 0 takes the second
        // handler.
        switch (this.index) {
            case 0:
                return ProcurementOrderDetailActivity.onFirstDetailCallback(this.activity, this.detailBean, (Boolean) obj);
            default:
                return ProcurementOrderDetailActivity.onSecondDetailCallback(this.activity, this.detailBean, (Boolean) obj);
        }
    }
}
