/*
 * Binds one DetailBean to two results that concern it: a Boolean Callback and the numbers entered
 * in PosNumDialog. Both go to static SaleActivity handlers along with the activity and that bean.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.PosNumDialog;
import com.garsavel.merchantassistant.util.Callback;

// Callback and PosNumDialog results routed to SaleActivity handlers with the captured item.
public final class SaleActivityListener implements Callback, PosNumDialog.Listener {
    public final SaleActivity activity;
    public final DetailBean bean;

    public SaleActivityListener(SaleActivity activity, DetailBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override // com.garsavel.merchantassistant.util.Callback
    public void callBack(Object obj) {
        // The value must be a Boolean; anything else throws ClassCastException.
        SaleActivity.handleCallBack(activity, bean, (Boolean) obj);
    }

    @Override
    public void onResult(double d, double d1, double d2, String str, String str2) {
        // The three doubles and two Strings keep the dialog's order.
        SaleActivity.handlePosNumResult(activity, bean, d, d1, d2, str, str2);
    }
}
