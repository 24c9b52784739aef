/*
 * Routes three unrelated callback interfaces to static handlers on three different activity
 * classes, passing along a boolean fixed at construction. The interface method that is called
 * decides the target: detail calls go to RequestGoodsDetailActivity, generic results to
 * FreshPurchaseClsSettingActivity, and difference results to WholeSaleOrderDetailAty.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity;

import com.garsavel.merchantassistant.base.BaseActivity;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.ui.dialog.DetailCall;
import com.garsavel.merchantassistant.ui.helper.MathDifferenceHelper2;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSettingActivity;
import com.garsavel.merchantassistant.ui.mvvm.whole.saleOrder.WholeSaleOrderDetailAty;
import com.garsavel.merchantassistant.util.Callback;

/**
 * Shared callback router that forwards to the host activity together with a flag.
 */
public final class ActivityCallbackRouter
        implements DetailCall, Callback, MathDifferenceHelper2.Difference {

    /**
     * Held as the base type, so each callback casts it to its own activity class. An instance must
     * only be used through the interface matching the activity it was built with, or the cast
     * throws ClassCastException.
     */
    public final BaseActivity activity;
    public final boolean flag;

    public ActivityCallbackRouter(BaseActivity activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    /** DetailCall.onCall(DetailBean, DetailBean). */
    @Override
    public void onCall(DetailBean parentBean, DetailBean childBean) {
        RequestGoodsDetailActivity.onDetailCall((RequestGoodsDetailActivity) activity, flag, parentBean, childBean);
    }

    /** Callback.callBack(Object). */
    @Override
    public void callBack(Object data) {
        // The incoming data must be an ActivityResult, or this cast fails.
        FreshPurchaseClsSettingActivity.onItemClsResult((FreshPurchaseClsSettingActivity) activity, flag, (androidx.activity.result.ActivityResult) data);
    }

    /** MathDifferenceHelper2.Difference.difference(int, int, int). */
    @Override
    public void difference(int priceDelta, int stockDelta, int totalDelta) {
        WholeSaleOrderDetailAty.callPreSaveResult((WholeSaleOrderDetailAty) activity, flag, priceDelta, stockDelta, totalDelta);
    }
}
