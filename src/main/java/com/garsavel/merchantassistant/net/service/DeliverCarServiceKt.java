/*
 * Turns calls that omit the url into calls on a DeliverCarService, choosing a default address when
 * bit 0 of the mask is set. Every ...Default method checks marker first, then picks the url, then
 * hands the request and Kotlin continuation to the same-named service method and returns its
 * result as Object. Eleven of the twelve bridges fall back to NetUrl.getCommonUrl().
 * saveDeliverCarDefault alone builds its address from finalNetUrl() and an InsertDeliverCar path,
 * and it takes a MasterReq. No fields are kept, so calls share no state and need no ordering.
 */
package com.garsavel.merchantassistant.net.service;

import app.text.ComposeUtils;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.MasterReq;
import com.garsavel.merchantassistant.net.url.NetUrl;

// Default-argument bridges: bit 0 of the mask selects the default url.
public abstract class DeliverCarServiceKt {
    /**
     * Delegates to the companion's create() on every call, so whether instances are shared depends
     * on that method alone.
     */
    public static DeliverCarService createDeliverCarService() {
        return DeliverCarService.Companion.create();
    }

    /**
     * A non-null marker aborts before any request is made. If bit 0 of mask is set, the common url
     * replaces url even when url is non-null. Example: mask = 1 sends NetUrl.getCommonUrl(), while
     * mask = 0 forwards url exactly as given.
     */
    public static Object auditDeliverCarDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        // The marker check comes before any url work, so a rejected call never touches NetUrl or
        // the service.
        if (marker != null) {
            // The message names the Kotlin function, which lets a stack trace show which bridge
            // refused the call.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: auditDeliverCar");
        }
        // NetUrl.getCommonUrl() is called at call time, not cached, so every defaulted request
        // uses the address NetUrl gives at that moment.
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        // The continuation is passed straight through, and whatever the service returns, a result
        // or a suspended state, reaches the caller untouched.
        return service.auditDeliverCar(requestUrl, commonRequest, continuation);
    }

    /**
     * Same rule as the other bridges here: bit 0 set means the common url is used, and a non-null
     * marker throws.
     */
    public static Object cardBoardMoveDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cardBoardMove");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return service.cardBoardMove(requestUrl, commonRequest, continuation);
    }

    /**
     * Bit 0 of mask picks the common url; otherwise url is forwarded unchanged along with
     * continuation.
     */
    public static Object checkDeliverCardBoardStatusDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkDeliverCardBoardStatus");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return service.checkDeliverCardBoardStatus(requestUrl, commonRequest, continuation);
    }

    /**
     * Bit 0 of mask picks the common url; a non-null marker throws first.
     */
    public static Object delDeliverCarDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: delDeliverCar");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        // This is the same forwarding step as the other bridges; only the service method called
        // differs.
        return service.delDeliverCar(requestUrl, commonRequest, continuation);
    }

    /**
     * Bit 0 of mask picks the common url; otherwise url is passed through unchanged.
     */
    public static Object getCarListDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCarList");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return service.getCarList(requestUrl, commonRequest, continuation);
    }

    /**
     * Forwards to getCardBoardInfo. Example: mask = 0 sends url as given, while mask = 1 replaces
     * it with the common url even if url was set.
     */
    public static Object getCardBoardInfoDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCardBoardInfo");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return service.getCardBoardInfo(requestUrl, commonRequest, continuation);
    }

    /**
     * Forwards to getCardBoardList. With mask = 2, bit 0 is clear, so the caller's url is kept.
     */
    public static Object getCardBoardListDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getCardBoardList");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return service.getCardBoardList(requestUrl, commonRequest, continuation);
    }

    /**
     * Forwards to getDeliverCarInfo with commonRequest and continuation unchanged; only the url
     * may be swapped.
     */
    public static Object getDeliverCarInfoDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDeliverCarInfo");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return service.getDeliverCarInfo(requestUrl, commonRequest, continuation);
    }

    /**
     * Only bit 0 is tested, so higher bits are ignored: mask = 3 behaves like mask = 1.
     */
    public static Object getDeliverCarListDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDeliverCarList");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return service.getDeliverCarList(requestUrl, commonRequest, continuation);
    }

    /**
     * No checks are made on url or commonRequest here, so with bit 0 clear they reach
     * getDriverList exactly as given.
     */
    public static Object getDriverListDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getDriverList");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return service.getDriverList(requestUrl, commonRequest, continuation);
    }

    /**
     * Forwards to getPSBranchAndStock under the same mask rule: odd mask values use the common
     * url, and even values keep url.
     */
    public static Object getPSBranchAndStockDefault(DeliverCarService service, String url, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPSBranchAndStock");
        }
        String requestUrl = (mask & 1) != 0 ? NetUrl.getCommonUrl() : url;
        return service.getPSBranchAndStock(requestUrl, commonRequest, continuation);
    }

    /**
     * Differs from the other bridges: it takes a MasterReq, and its default address is
     * finalNetUrl() joined with the InsertDeliverCar path rather than the common url.
     */
    public static Object saveDeliverCarDefault(DeliverCarService service, String url, MasterReq masterReq, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveDeliverCar");
        }
        // Here the url parameter itself is overwritten instead of being copied into a new local,
        // so the caller's value is discarded when bit 0 is set.
        if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant/InsertDeliverCar");
        }
        // The continuation goes through unchanged, so the result is whatever saveDeliverCar
        // returns.
        return service.saveDeliverCar(url, masterReq, continuation);
    }
}
