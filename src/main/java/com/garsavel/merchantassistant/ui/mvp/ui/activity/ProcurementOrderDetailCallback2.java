/*
 * Implements both the order dialog callback and a general callback, so one instance can serve the
 * procurement order detail screen in either role. Both paths pass the captured detail bean to the
 * activity handler. btnOk ignores the index and also forwards the bean the dialog returns, while
 * callBack uses the index to choose the handler and the cast of its argument.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.bean.SupPriceBean;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.ProcurementOrderDialog;
import com.garsavel.merchantassistant.util.Callback;

public final class ProcurementOrderDetailCallback2 implements ProcurementOrderDialog.CallBack, Callback {
    // Selects which handler the callback is forwarded to.
    public final int index;
    public final ProcurementOrderDetailActivity activity;
    public final DetailBean detail;

    public ProcurementOrderDetailCallback2(ProcurementOrderDetailActivity procurementOrderDetailActivity, DetailBean detailBean, int index) {
        this.index = index;
        this.activity = procurementOrderDetailActivity;
        this.detail = detailBean;
    }

    @Override
    public void btnOk(DetailBean detailBean) {
        ProcurementOrderDetailActivity.onOrderDialogOk(this.activity, this.detail, detailBean);
    }

    @Override
    public void callBack(Object obj) {
        // Only index 1 treats the value as a supplier price selection. Every other index casts it
        // to Boolean, so a price bean sent to such an instance throws ClassCastException.
        switch (this.index) {
            case 1:
                ProcurementOrderDetailActivity.onSupPriceSelected(this.activity, this.detail, (SupPriceBean) obj);
                return;
            default:
                ProcurementOrderDetailActivity.onSupControlClosed(this.activity, this.detail, (Boolean) obj);
                return;
        }
    }
}
