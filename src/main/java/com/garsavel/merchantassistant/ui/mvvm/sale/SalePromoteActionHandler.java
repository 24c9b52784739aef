/*
 * Dispatches SalePromoteActivity callbacks by mode through Function1. The captured activity and
 * the cast argument go to a static handler; mode 2 passes the bean before the activity, and the
 * default routes an Integer to SalePromoteScreenKt.updateGoodItem.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

import com.garsavel.merchantassistant.net.response.DetailBean;

public final class SalePromoteActionHandler implements kotlin.jvm.functions.Function1 {
    public final int mode;

    public final SalePromoteActivity activity;

    public SalePromoteActionHandler(SalePromoteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object message) {
        switch (mode) {
            case 0:
                return SalePromoteActivity.onBackPressedCallback(activity, (h.r_2) message);
            case 1:
                return SalePromoteActivity.showMessageFromVm(activity, (java.lang.String) message);
            case 2:
                return SalePromoteActivity.judgeShoppeItemForBean((DetailBean) message,activity);
            case 3:
                return SalePromoteActivity.handlePayMessage(activity,(java.lang.String) message);
            case 4:
                return SalePromoteActivity.judgeShoppeItemResult(activity,(Boolean) message);
            default:
                // Mode 5 and any unlisted mode reach here, so the argument must be an Integer.
                return SalePromoteScreenKt.updateGoodItem(activity,(Integer) message);
        }
    }
}
