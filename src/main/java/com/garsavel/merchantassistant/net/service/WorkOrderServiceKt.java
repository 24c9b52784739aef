/*
 * Creates WorkOrderService instances and supplies the url default for seven of its calls. Each
 * helper first throws if marker is non-null, then replaces url when mask bit 1 is set. Six calls
 * use NetUrl.getCommonUrl(), while saveWorkOrder uses NetUrl.finalNetUrl() followed by a fixed
 * path. The remaining arguments, including the Continuation, are passed through, and the service's
 * result is returned as Object.
 */
package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.SaveWorkOrderReq;
import com.garsavel.merchantassistant.net.url.NetUrl;

import app.text.ComposeUtils;

/** Factory and default-argument helpers for {@link WorkOrderService}. */
public abstract class WorkOrderServiceKt {

    static {
        WorkOrderService.Companion companion = WorkOrderService.Companion;
    }

    /**
     * Default-argument helper. Mask bit 1 marks url as omitted, and it is then replaced with the
     * common URL. The request and continuation are always passed through. A non-null marker means a
     * super call, which always throws.
     */
    public static Object auditWorkOrder$default(WorkOrderService workOrderService, String url, CommonRequest requestBody, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: auditWorkOrder");
        }
        if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
        }
        return workOrderService.auditWorkOrder(url, requestBody, continuation);
    }

    /**
     * Returns whatever WorkOrderService.Companion.create() gives.
     */
    public static WorkOrderService createWorkOrderService() {
        return WorkOrderService.Companion.create();
    }

    /**
     * Same mask rule as auditWorkOrder: bit 1 replaces url with the common URL.
     */
    public static Object deleteWorkOrder$default(WorkOrderService workOrderService, String url, CommonRequest requestBody, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteWorkOrder");
        }
        if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
        }
        return workOrderService.deleteWorkOrder(url, requestBody, continuation);
    }

    /**
     * Mask 1 sends the request to the common URL and mask 0 keeps the caller's url. Only bit 1 is
     * tested, so higher bits have no effect here.
     */
    public static Object getBomList$default(WorkOrderService workOrderService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBomList");
        }
        if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
        }
        return workOrderService.getBomList(url, request, continuation);
    }

    /**
     * Defaults url the same way as getBomList; only the target call differs.
     */
    public static Object getWorkOrderBomInfo$default(WorkOrderService workOrderService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWorkOrderBomInfo");
        }
        if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
        }
        return workOrderService.getWorkOrderBomInfo(url, request, continuation);
    }

    /**
     * When bit 1 is set, the common URL replaces url; the request and continuation go to
     * getWorkOrderInfo untouched.
     */
    public static Object getWorkOrderInfo$default(WorkOrderService workOrderService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWorkOrderInfo");
        }
        if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
        }
        return workOrderService.getWorkOrderInfo(url, request, continuation);
    }

    /**
     * Applies the same default rule for getWorkOrderList, and a non-null marker throws before the
     * mask is read.
     */
    public static Object getWorkOrderList$default(WorkOrderService workOrderService, String url, CommonRequest request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWorkOrderList");
        }
        if ((mask & 1) != 0) {
            url = NetUrl.getCommonUrl();
        }
        return workOrderService.getWorkOrderList(url, request, continuation);
    }

    /**
     * Unlike the other helpers here, the default url is NetUrl.finalNetUrl() with
     * MerchantAssistant/InsertWorkOrder appended, not the common URL. The request type is
     * SaveWorkOrderReq.
     */
    public static Object saveWorkOrder$default(WorkOrderService workOrderService, String url, SaveWorkOrderReq request, kotlin.coroutines.Continuation continuation, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveWorkOrder");
        }
        if ((mask & 1) != 0) {
            url = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant/InsertWorkOrder");
        }
        return workOrderService.saveWorkOrder(url, request, continuation);
    }
}
