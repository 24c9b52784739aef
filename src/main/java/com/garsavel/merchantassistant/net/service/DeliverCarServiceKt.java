package com.garsavel.merchantassistant.net.service;

import app.text.ComposeUtils;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.url.NetUrl;

// Default-argument bridges: bit 0 of the mask selects the default url.
public abstract class DeliverCarServiceKt {
    /**
     * Delegates to the companion's create(); no instance is kept in this class, so callers that
     * want to reuse one must hold it themselves.
     */
    public static DeliverCarService createDeliverCarService() {
        return DeliverCarService.Companion.create();
    }

    /**
     * A non-null obj aborts before any request is made. If bit 0 of i is set, the common url
     * replaces url even when url is non-null. Example: i = 1 sends NetUrl.getCommonUrl(), while i
     * = 0 forwards url exactly as given.
     */
    public static Object auditDeliverCarDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str = url;
        if (obj != null) {
            // The trailing argument must be null; any other value throws here, and the service is
            // never called.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: auditDeliverCar");
        }
        String str2 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str;
        return service.auditDeliverCar(str2, commonRequest, continuation);
    }

    /**
     * Same rule as the other bridges here: bit 0 set means the common url is used, and a non-null
     * obj throws.
     */
    public static Object cardBoardMoveDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str = url;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cardBoardMove");
        }
        String str2 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str;
        return service.cardBoardMove(str2, commonRequest, continuation);
    }

    /**
     * Bit 0 of i picks the common url; otherwise url is forwarded unchanged along with
     * continuation.
     */
    public static Object checkDeliverCardBoardStatusDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str = url;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkDeliverCardBoardStatus");
        }
        String str2 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str;
        return service.checkDeliverCardBoardStatus(str2, commonRequest, continuation);
    }

    /**
     * Bit 0 of i picks the common url; a non-null obj throws first.
     */
    public static Object delDeliverCarDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str = url;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: delDeliverCar");
        }
        String str2 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str;
        return service.delDeliverCar(str2, commonRequest, continuation);
    }

    /**
     * Bit 0 of i picks the common url; otherwise url is passed through unchanged.
     */
    public static Object getCarListDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str = url;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCarList");
        }
        String str2 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str;
        return service.getCarList(str2, commonRequest, continuation);
    }

    public static Object getCardBoardInfoDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str = url;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCardBoardInfo");
        }
        String str2 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str;
        return service.getCardBoardInfo(str2, commonRequest, continuation);
    }

    public static Object getCardBoardListDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str = url;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCardBoardList");
        }
        String str2 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str;
        return service.getCardBoardList(str2, commonRequest, continuation);
    }

    public static Object getDeliverCarInfoDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str = url;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDeliverCarInfo");
        }
        String str2 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str;
        return service.getDeliverCarInfo(str2, commonRequest, continuation);
    }

    /**
     * Only bit 0 is tested, so higher bits are ignored: i = 3 behaves like i = 1.
     */
    public static Object getDeliverCarListDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str = url;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDeliverCarList");
        }
        String str2 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str;
        return service.getDeliverCarList(str2, commonRequest, continuation);
    }

    public static Object getDriverListDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str = url;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDriverList");
        }
        String str2 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str;
        return service.getDriverList(str2, commonRequest, continuation);
    }

    public static Object getPSBranchAndStockDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        String str = url;
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPSBranchAndStock");
        }
        String str2 = (i & 1) != 0 ? NetUrl.getCommonUrl() : str;
        return service.getPSBranchAndStock(str2, commonRequest, continuation);
    }

    /**
     * Unlike the other bridges in this class, the default here is finalNetUrl() followed by the
     * InsertDeliverCar path, not the common url.
     */
    public static Object saveDeliverCarDefault(DeliverCarService service, String url, MasterReq masterReq, kotlin.coroutines.Continuation continuation, int i, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveDeliverCar");
        }
        // The parameter is overwritten only when bit 0 is set; with bit 0 clear the caller's url
        // is kept.
        if ((i & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant/InsertDeliverCar");
        }
        return service.saveDeliverCar(url, masterReq, continuation);
    }
}
