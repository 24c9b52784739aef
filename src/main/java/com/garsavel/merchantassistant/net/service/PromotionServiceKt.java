package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;

// Default-argument bridges: bit 0 of the mask selects the default url.
public abstract class PromotionServiceKt {
    /**
     * Delegates to the companion's create(); no instance is kept here.
     */
    public static PromotionService createPromotionService() {
        return PromotionService.Companion.create();
    }

    /**
     * If bit 0 of i is set, str is replaced with the common url. Continuation is forwarded
     * unchanged, and a non-null obj throws first.
     */
    public static Object auditPromotionEndOrderDefault(PromotionService promotionService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: auditPromotionEndOrder");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return promotionService.auditPromotionEndOrder(str3, commonRequest, continuation);
    }

    /**
     * Bit 0 of i picks the common url; otherwise str goes through as given.
     */
    public static Object getPromotionEndDetailsDefault(PromotionService promotionService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromotionEndDetails");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return promotionService.getPromotionEndDetails(str3, commonRequest, continuation);
    }

    /**
     * Bit 0 of i picks the common url; a non-null obj throws first.
     */
    public static Object getPromotionListDefault(PromotionService promotionService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromotionList");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return promotionService.getPromotionList(str3, commonRequest, continuation);
    }

    /**
     * Only bit 0 is tested, so i = 3 behaves like i = 1.
     */
    public static Object savePromotionEndOrderDefault(PromotionService promotionService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: savePromotionEndOrder");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return promotionService.savePromotionEndOrder(str3, commonRequest, continuation);
    }
}
