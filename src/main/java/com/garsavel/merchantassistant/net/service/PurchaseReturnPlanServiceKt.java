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
     * Returns io.reactivex.Observable directly. If bit 0 of i is set, str becomes the common url, and a non-null obj
     * throws before the call.
     */
    public static io.reactivex.Observable getPlanDetailDefault(PurchaseReturnPlanService purchaseReturnPlanService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPlanDetail");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return purchaseReturnPlanService.getPlanDetail(str3, commonRequest);
    }

    /**
     * Bit 0 of i picks the common url; otherwise str is forwarded unchanged.
     */
    public static io.reactivex.Observable getPlanListDefault(PurchaseReturnPlanService purchaseReturnPlanService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPlanList");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return purchaseReturnPlanService.getPlanList(str3, commonRequest);
    }

    /**
     * The default url is finalNetUrl() joined with the InsertReturnPlan path, not the common url
     * used by the other plan calls in this class.
     */
    public static io.reactivex.Observable savePlanDefault(PurchaseReturnPlanService purchaseReturnPlanService, String str, PurchaseReturnPlanData.SavePlan savePlan, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: savePlan");
        }
        String str3 = (i & 1) != 0 ? ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant2/InsertReturnPlan") : str2;
        return purchaseReturnPlanService.savePlan(str3, savePlan);
    }

    /**
     * Bit 0 of i picks the common url; a non-null obj throws first.
     */
    public static io.reactivex.Observable transferPlanDefault(PurchaseReturnPlanService purchaseReturnPlanService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transferPlan");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return purchaseReturnPlanService.transferPlan(str3, commonRequest);
    }

    /**
     * Bit 0 of i picks the common url; otherwise str is forwarded as given.
     */
    public static io.reactivex.Observable updatePlanDefault(PurchaseReturnPlanService purchaseReturnPlanService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updatePlan");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return purchaseReturnPlanService.updatePlan(str3, commonRequest);
    }
}
