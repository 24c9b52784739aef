package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;

// Default-argument bridges: bit 0 of the mask selects the default url.
public abstract class GoodsShelfServiceKt {
    /**
     * Delegates to the companion's create(); no instance is kept here.
     */
    public static GoodsShelfService createGoodsShelfService() {
        return GoodsShelfService.Companion.create();
    }

    /**
     * If bit 0 of mask is set, url is replaced with the common url. Continuation is forwarded
     * unchanged, and a non-null marker throws first.
     */
    public static Object checkShelfDefault(GoodsShelfService goodsShelfService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkShelf");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsShelfService.checkShelf(requestUrl, request, continuation);
    }

    /**
     * Returns io.reactivex.Observable directly with no continuation. Bit 0 of mask picks the common url.
     */
    public static io.reactivex.Observable clearShelfDefault(GoodsShelfService goodsShelfService, String url, CommonRequest request, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: clearShelf");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsShelfService.clearShelf(requestUrl, request);
    }

    /**
     * Bit 0 of mask picks the common url; otherwise url is forwarded as given.
     */
    public static io.reactivex.Observable getShelfDetailDefault(GoodsShelfService goodsShelfService, String url, CommonRequest request, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShelfDetail");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsShelfService.getShelfDetail(requestUrl, request);
    }

    /**
     * Bit 0 of mask picks the common url; a non-null marker throws before the call.
     */
    public static io.reactivex.Observable searchShelfDefault(GoodsShelfService goodsShelfService, String url, CommonRequest request, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchShelf");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsShelfService.searchShelf(requestUrl, request);
    }

    /**
     * Takes continuation and forwards it unchanged; bit 0 of mask picks the common url.
     */
    public static Object updateShelfDefault(GoodsShelfService goodsShelfService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateShelf");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsShelfService.updateShelf(requestUrl, request, continuation);
    }
}
