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
     * If bit 0 of i is set, str is replaced with the common url. A non-null obj throws before the
     * service is called.
     */
    public static io.reactivex.Observable getArrangeDetailDefault(GoodsArrangeService goodsArrangeService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getArrangeDetail");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsArrangeService.getArrangeDetail(str3, commonRequest);
    }

    /**
     * Bit 0 of i picks the common url; otherwise str is forwarded as given.
     */
    public static io.reactivex.Observable getArrangeListDefault(GoodsArrangeService goodsArrangeService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getArrangeList");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsArrangeService.getArrangeList(str3, commonRequest);
    }

    /**
     * Bit 0 of i picks the common url; a non-null obj throws first.
     */
    public static io.reactivex.Observable getArrangePositionDefault(GoodsArrangeService goodsArrangeService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getArrangePosition");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsArrangeService.getArrangePosition(str3, commonRequest);
    }

    /**
     * Unlike the bridges here that return io.reactivex.Observable, this one takes continuation and passes it on
     * unchanged as the third argument.
     */
    public static Object getShelfOrderListDefault(GoodsArrangeService goodsArrangeService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getShelfOrderList");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsArrangeService.getShelfOrderList(str3, commonRequest, continuation);
    }

    /**
     * The default url is finalNetUrl() joined with the InsertGoodsArrange path rather than the
     * common url. Changing the shared base therefore does not affect this call.
     */
    public static io.reactivex.Observable saveArrangeDefault(GoodsArrangeService goodsArrangeService, String str, GoodsArrangeData.SaveArrange saveArrange, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveArrange");
        }
        String str3 = (i & 1) != 0 ? ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant2/InsertGoodsArrange") : str2;
        return goodsArrangeService.saveArrange(str3, saveArrange);
    }

    /**
     * Bit 0 of i picks the common url; otherwise str is forwarded unchanged.
     */
    public static io.reactivex.Observable transferArrangeDefault(GoodsArrangeService goodsArrangeService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: transferArrange");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsArrangeService.transferArrange(str3, commonRequest);
    }

    /**
     * Bit 0 of i picks the common url; a non-null obj throws first.
     */
    public static io.reactivex.Observable updateArrangeDefault(GoodsArrangeService goodsArrangeService, String str, CommonRequest commonRequest, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateArrange");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsArrangeService.updateArrange(str3, commonRequest);
    }

    /**
     * Takes continuation and passes it on unchanged; bit 0 of i picks the common url.
     */
    public static Object updateShelfOrderDefault(GoodsArrangeService goodsArrangeService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str2 = str;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateShelfOrder");
        }
        String str3 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str2;
        return goodsArrangeService.updateShelfOrder(str3, commonRequest, continuation);
    }
}
