package com.garsavel.merchantassistant.net.service;

import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.request.SaveWorkOrderReq;
import com.garsavel.merchantassistant.net.url.NetUrl;

import app.text.ComposeUtils;

/** Factory and default-argument helpers for {@link WorkOrderService}. */
public abstract class WorkOrderServiceKt {

    static {
        // Reading Companion forces WorkOrderService to initialize together with this class.
        WorkOrderService.Companion companion = WorkOrderService.Companion;
    }

    /**
     * Default-argument helper. Mask bit 1 marks str as omitted, and it is then replaced with the
     * common URL. The request and continuation are always passed through. A non-null obj means a
     * super call, which always throws.
     */
    public static Object auditWorkOrder$default(WorkOrderService workOrderService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: auditWorkOrder");
        }
        if ((mask & 1) != 0) {
            str = NetUrl.getCommonUrl();
        }
        return workOrderService.auditWorkOrder(str, commonRequest, continuation);
    }

    /**
     * Returns the instance built by the companion's create().
     */
    public static WorkOrderService createWorkOrderService() {
        return WorkOrderService.Companion.create();
    }

    /**
     * Same mask rule as auditWorkOrder: bit 1 replaces str with the common URL.
     */
    public static Object deleteWorkOrder$default(WorkOrderService workOrderService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: deleteWorkOrder");
        }
        if ((mask & 1) != 0) {
            str = NetUrl.getCommonUrl();
        }
        return workOrderService.deleteWorkOrder(str, commonRequest, continuation);
    }

    public static Object getBomList$default(WorkOrderService workOrderService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBomList");
        }
        if ((mask & 1) != 0) {
            str = NetUrl.getCommonUrl();
        }
        return workOrderService.getBomList(str, commonRequest, continuation);
    }

    public static Object getWorkOrderBomInfo$default(WorkOrderService workOrderService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWorkOrderBomInfo");
        }
        if ((mask & 1) != 0) {
            str = NetUrl.getCommonUrl();
        }
        return workOrderService.getWorkOrderBomInfo(str, commonRequest, continuation);
    }

    public static Object getWorkOrderInfo$default(WorkOrderService workOrderService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWorkOrderInfo");
        }
        if ((mask & 1) != 0) {
            str = NetUrl.getCommonUrl();
        }
        return workOrderService.getWorkOrderInfo(str, commonRequest, continuation);
    }

    public static Object getWorkOrderList$default(WorkOrderService workOrderService, String str, CommonRequest commonRequest, kotlin.coroutines.Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWorkOrderList");
        }
        if ((mask & 1) != 0) {
            str = NetUrl.getCommonUrl();
        }
        return workOrderService.getWorkOrderList(str, commonRequest, continuation);
    }

    /**
     * Unlike the other helpers here, an omitted URL becomes finalNetUrl() followed by the
     * InsertWorkOrder path, not the common URL.
     */
    public static Object saveWorkOrder$default(WorkOrderService workOrderService, String str, SaveWorkOrderReq saveWorkOrderReq, kotlin.coroutines.Continuation continuation, int mask, Object obj) {
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: saveWorkOrder");
        }
        if ((mask & 1) != 0) {
            str = ComposeUtils.concatStrings(NetUrl.finalNetUrl(), "MerchantAssistant/InsertWorkOrder");
        }
        return workOrderService.saveWorkOrder(str, saveWorkOrderReq, continuation);
    }
}
