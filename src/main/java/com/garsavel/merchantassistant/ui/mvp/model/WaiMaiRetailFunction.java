/*
 * Binds an XddRetail to WaiMaiLoopModel's insert handlers. Index 0 handles a
 * MerchantAssistantXQWMResp result, and any other index handles a Throwable failure.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.response.MerchantAssistantXQWMResp;
import com.garsavel.merchantassistant.net.response.XddRetail;

import kotlin.jvm.functions.Function1;

public final class WaiMaiRetailFunction implements Function1 {
    public final int caseIndex;
    public final XddRetail retail;

    public WaiMaiRetailFunction(XddRetail retail, int caseIndex) {
        this.caseIndex = caseIndex;
        this.retail = retail;
    }

    @Override
    public final Object invoke(Object throwableOrResult) {
        // Like WaiMaiLoopFunction, but it captures an XddRetail instead of a TakeawayListBean and
        // has only one failure branch.
        switch (caseIndex) {
            case 0:
                return WaiMaiLoopModel.insertXQWMOrderResult(retail, (MerchantAssistantXQWMResp) throwableOrResult);
            default:
                return WaiMaiLoopModel.insertXQWMOrderFailed(retail, (Throwable) throwableOrResult);
        }
    }
}
