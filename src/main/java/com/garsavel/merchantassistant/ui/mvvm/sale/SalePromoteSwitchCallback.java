/*
 * Function1 that receives a Boolean outcome for one captured DetailBean, unboxes it, and forwards
 * the activity, bean and flag to the handler chosen by mode.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

import com.garsavel.merchantassistant.net.response.DetailBean;

public final class SalePromoteSwitchCallback implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public final SalePromoteActivity activity;

    public final DetailBean bean;

    public SalePromoteSwitchCallback(SalePromoteActivity activity, DetailBean bean, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final Object invoke(Object booleanResult) {
        int mode = this.mode;
        // Unboxing happens before dispatch, so a null argument throws NullPointerException in
        // every mode.
        boolean bool = (Boolean) booleanResult;
        switch (mode) {
            case 0:
                return SalePromoteActivity.toSearchItemResult(activity,bean,bool);
            default:
                // Any mode other than 0 goes to
                // SalePromoteActivity$initScan$1.handleScanItemResult.
                return SalePromoteActivity$initScan$1.handleScanItemResult(activity,bean,bool);
        }
    }
}
