package com.garsavel.merchantassistant.net.service;

import app.text.ComposeUtils;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;
import com.garsavel.merchantassistant.ui.mvvm.returnPlan.PurchaseReturnPlanData;

// Default-argument bridges: bit 0 of the mask selects the default url.
public abstract class PurchaseReturnPlanServiceKt {
    /**
     * Delegates to the companion's create(); no instance is kept here.
     */
    public static PurchaseReturnPlanService createPurchaseReturnPlanService() {
        return PurchaseReturnPlanService.Companion.create();
    }

    /**
     * Returns io.reactivex.Observable directly. If bit 0 of mask is set, url becomes the common url, and a non-null marker
     * throws before the call.
     */
    public static io.reactivex.Observable getPlanDetailDefault(PurchaseReturnPlanService purchaseReturnPlanService, String url, CommonRequest commonRequest, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPlanDetail");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return purchaseReturnPlanService.getPlanDetail(requestUrl, commonRequest);
    }

    /**
     * Bit 0 of mask picks the common url; otherwise url is forwarded unchanged.
     */
    public static io.reactivex.Observable getPlanListDefault(PurchaseReturnPlanService purchaseReturnPlanService, String url, CommonRequest commonRequest, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPlanList");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return purchaseReturnPlanService.getPlanList(requestUrl, commonRequest);
    }

    /**
     * The default url is finalNetUrl() joined with the InsertReturnPlan path, not the common url
     * used by the other plan calls in this class.
     */
    public static io.reactivex.Observable savePlanDefault(PurchaseReturnPlanService purchaseReturnPlanService, String url, PurchaseReturnPlanData.SavePlan savePlan, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: savePlan");
        }
        String requestUrl = (mask & 1) != 0 ? ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant2/InsertReturnPlan") : url;
        return purchaseReturnPlanService.savePlan(requestUrl, savePlan);
    }

    /**
     * Bit 0 of mask picks the common url; a non-null marker throws first.
     */
    public static io.reactivex.Observable transferPlanDefault(PurchaseReturnPlanService purchaseReturnPlanService, String url, CommonRequest commonRequest, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transferPlan");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return purchaseReturnPlanService.transferPlan(requestUrl, commonRequest);
    }

    /**
     * Bit 0 of mask picks the common url; otherwise url is forwarded as given.
     */
    public static io.reactivex.Observable updatePlanDefault(PurchaseReturnPlanService purchaseReturnPlanService, String url, CommonRequest commonRequest, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updatePlan");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return purchaseReturnPlanService.updatePlan(requestUrl, commonRequest);
    }
}
