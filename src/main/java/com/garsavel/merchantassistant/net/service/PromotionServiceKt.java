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
     * If bit 0 of mask is set, url is replaced with the common url. Continuation is forwarded
     * unchanged, and a non-null marker throws first.
     */
    public static Object auditPromotionEndOrderDefault(PromotionService promotionService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: auditPromotionEndOrder");
        }
        return promotionService.auditPromotionEndOrder((mask & 1) != 0 ? NetUrl.getCommonUrl() : url, request, continuation);
    }

    /**
     * Bit 0 of mask picks the common url; otherwise url goes through as given.
     */
    public static Object getPromotionEndDetailsDefault(PromotionService promotionService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromotionEndDetails");
        }
        return promotionService.getPromotionEndDetails((mask & 1) != 0 ? NetUrl.getCommonUrl() : url, request, continuation);
    }

    /**
     * Bit 0 of mask picks the common url; a non-null marker throws first.
     */
    public static Object getPromotionListDefault(PromotionService promotionService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPromotionList");
        }
        return promotionService.getPromotionList((mask & 1) != 0 ? NetUrl.getCommonUrl() : url, request, continuation);
    }

    /**
     * Only bit 0 is tested, so mask = 3 behaves like mask = 1.
     */
    public static Object savePromotionEndOrderDefault(PromotionService promotionService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: savePromotionEndOrder");
        }
        return promotionService.savePromotionEndOrder((mask & 1) != 0 ? NetUrl.getCommonUrl() : url, request, continuation);
    }
}
