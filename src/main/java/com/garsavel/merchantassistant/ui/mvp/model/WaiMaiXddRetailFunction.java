/*
 * Captures a WaiMaiLoopModel and an XddRetail and passes both, with a MerchantAssistantXQWMResp,
 * to one of three static handlers. Index 0 handles the retail result; index 1 and every other
 * index run the two refund handlers.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import com.garsavel.merchantassistant.net.response.MerchantAssistantXQWMResp;
import com.garsavel.merchantassistant.net.response.XddRetail;

import kotlin.jvm.functions.Function1;

public final class WaiMaiXddRetailFunction implements Function1 {
    public final int caseIndex;
    public final WaiMaiLoopModel model;
    public final XddRetail retail;

    public WaiMaiXddRetailFunction(WaiMaiLoopModel model, XddRetail retail, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = model;
        this.retail = retail;
    }

    @Override
    public final Object invoke(Object resp) {
        // Every branch casts the argument to MerchantAssistantXQWMResp, so unlike
        // WaiMaiRetailFunction no branch here takes a Throwable.
        switch (caseIndex) {
            case 0:
                return WaiMaiLoopModel.handleRetailResult(model, retail, (MerchantAssistantXQWMResp) resp);
            case 1:
                return WaiMaiLoopModel.refundRetailWithoutLocal(model, retail, (MerchantAssistantXQWMResp) resp);
            default:
                return WaiMaiLoopModel.refundRetailLocalAlt(model, retail, (MerchantAssistantXQWMResp) resp);
        }
    }
}
