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
     * If bit 0 of i is set, str is replaced with the common url. Continuation is forwarded
     * unchanged, and a non-null obj throws first.
     */
    public static Object checkShelfDefault(GoodsShelfService goodsShelfService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkShelf");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsShelfService.checkShelf(str3, commonRequest, continuation);
    }

    /**
     * Returns io.reactivex.Observable directly with no continuation. Bit 0 of i picks the common url.
     */
    public static io.reactivex.Observable clearShelfDefault(GoodsShelfService goodsShelfService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: clearShelf");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsShelfService.clearShelf(str3, commonRequest);
    }

    /**
     * Bit 0 of i picks the common url; otherwise str is forwarded as given.
     */
    public static io.reactivex.Observable getShelfDetailDefault(GoodsShelfService goodsShelfService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShelfDetail");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsShelfService.getShelfDetail(str3, commonRequest);
    }

    /**
     * Bit 0 of i picks the common url; a non-null obj throws before the call.
     */
    public static io.reactivex.Observable searchShelfDefault(GoodsShelfService goodsShelfService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: searchShelf");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsShelfService.searchShelf(str3, commonRequest);
    }

    /**
     * Takes continuation and forwards it unchanged; bit 0 of i picks the common url.
     */
    public static Object updateShelfDefault(GoodsShelfService goodsShelfService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateShelf");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsShelfService.updateShelf(str3, commonRequest, continuation);
    }
}
