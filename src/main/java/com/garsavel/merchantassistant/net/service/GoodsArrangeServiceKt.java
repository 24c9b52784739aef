package com.garsavel.merchantassistant.net.service;

import app.text.ComposeUtils;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.url.NetUrl;
import com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeData;

// Default-argument bridges: bit 0 of the mask selects the default url.
public abstract class GoodsArrangeServiceKt {
    /**
     * Delegates to the companion's create(); no instance is kept here.
     */
    public static GoodsArrangeService createGoodsArrangeService() {
        return GoodsArrangeService.Companion.create();
    }

    /**
     * If bit 0 of mask is set, url is replaced with the common url. A non-null marker throws before the
     * service is called.
     */
    public static io.reactivex.Observable getArrangeDetailDefault(GoodsArrangeService goodsArrangeService, String url, CommonRequest request, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getArrangeDetail");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsArrangeService.getArrangeDetail(requestUrl, request);
    }

    /**
     * Bit 0 of mask picks the common url; otherwise url is forwarded as given.
     */
    public static io.reactivex.Observable getArrangeListDefault(GoodsArrangeService goodsArrangeService, String url, CommonRequest request, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getArrangeList");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsArrangeService.getArrangeList(requestUrl, request);
    }

    /**
     * Bit 0 of mask picks the common url; a non-null marker throws first.
     */
    public static io.reactivex.Observable getArrangePositionDefault(GoodsArrangeService goodsArrangeService, String url, CommonRequest request, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getArrangePosition");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsArrangeService.getArrangePosition(requestUrl, request);
    }

    /**
     * Unlike the bridges here that return io.reactivex.Observable, this one takes continuation and passes it on
     * unchanged as the third argument.
     */
    public static Object getShelfOrderListDefault(GoodsArrangeService goodsArrangeService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShelfOrderList");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsArrangeService.getShelfOrderList(requestUrl, request, continuation);
    }

    /**
     * The default url is finalNetUrl() joined with the InsertGoodsArrange path rather than the
     * common url. Changing the shared base therefore does not affect this call.
     */
    public static io.reactivex.Observable saveArrangeDefault(GoodsArrangeService goodsArrangeService, String url, GoodsArrangeData.SaveArrange request, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveArrange");
        }
        String requestUrl = (mask & 1) != 0 ? ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant2/InsertGoodsArrange") : url;
        return goodsArrangeService.saveArrange(requestUrl, request);
    }

    /**
     * Bit 0 of mask picks the common url; otherwise url is forwarded unchanged.
     */
    public static io.reactivex.Observable transferArrangeDefault(GoodsArrangeService goodsArrangeService, String url, CommonRequest request, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transferArrange");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsArrangeService.transferArrange(requestUrl, request);
    }

    /**
     * Bit 0 of mask picks the common url; a non-null marker throws first.
     */
    public static io.reactivex.Observable updateArrangeDefault(GoodsArrangeService goodsArrangeService, String url, CommonRequest request, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateArrange");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsArrangeService.updateArrange(requestUrl, request);
    }

    /**
     * Takes continuation and passes it on unchanged; bit 0 of mask picks the common url.
     */
    public static Object updateShelfOrderDefault(GoodsArrangeService goodsArrangeService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateShelfOrder");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return goodsArrangeService.updateShelfOrder(requestUrl, request, continuation);
    }
}
