/*
 * Implements the app's Callback interface for SalePromoteActivity results. The mode fixed at
 * construction picks which static activity method receives the value and what type it is cast to.
 * callBack returns nothing, so results flow on only through those activity methods.
 */
package com.garsavel.merchantassistant.ui.mvvm.sale;

import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.ShopGuideResp;
import com.garsavel.merchantassistant.util.Callback;

import java.util.List;

public final class SalePromoteCallbackRouter implements Callback {
    public final int mode;

    public final SalePromoteActivity activity;

    public SalePromoteCallbackRouter(SalePromoteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void callBack(Object value) {
        switch (mode) {
            case 0:
                SalePromoteActivity.forwardShopCartResult(activity,(List) value);
                break;
            case 1:
                SalePromoteActivity.forwardInterceptedGoods((DetailBean) value,activity);
                break;
            case 2:
                // Mode 2 carries an ActivityResult, the type delivered by an Activity Result API
                // launcher.
                SalePromoteActivity.pendingOrTakeCallback(activity,(androidx.activity.result.ActivityResult) value);
                break;
            case 3:
                SalePromoteActivity.updateRemarkMemo(activity,(java.lang.String) value);
                break;
            default:
                // Mode 4 and any other unmatched mode expect a ShopGuideResp.
                SalePromoteActivity.applyShopGuideResult(activity,(ShopGuideResp) value);
                break;
        }
    }
}
