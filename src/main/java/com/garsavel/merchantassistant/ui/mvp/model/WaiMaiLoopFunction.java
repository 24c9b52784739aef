/*
 * Binds one TakeawayListBean to one of three WaiMaiLoopModel handlers for inserting an XQWM order
 * sheet. The same bean reaches the result handler and both error handlers.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.db.bean.TakeawayListBean;
import com.garsavel.merchantassistant.net.response.MerchantAssistantXQWMResp;

import kotlin.jvm.functions.Function1;

public final class WaiMaiLoopFunction implements Function1 {
    public final int caseIndex;
    public final TakeawayListBean bean;

    public WaiMaiLoopFunction(TakeawayListBean bean, int caseIndex) {
        this.caseIndex = caseIndex;
        this.bean = bean;
    }

    @Override
    public final Object invoke(Object throwableOrResult) {
        // Only case 1 expects a MerchantAssistantXQWMResp; case 0 and every other index expect a
        // Throwable but reach different handlers.
        switch (caseIndex) {
            case 0:
                return WaiMaiLoopModel.insertXQWMOrderSheetError(bean, (Throwable) throwableOrResult);
            case 1:
                return WaiMaiLoopModel.insertXQWMOrderSheetResult(bean, (MerchantAssistantXQWMResp) throwableOrResult);
            default:
                return WaiMaiLoopModel.insertXQWMOrderFailure(bean, (Throwable) throwableOrResult);
        }
    }
}
