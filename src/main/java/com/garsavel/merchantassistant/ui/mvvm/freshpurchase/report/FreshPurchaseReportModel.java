/*
 * Supplies the report presenter's network calls as RxJava Observables. Three methods pass their
 * request straight to the injected Api. UpdateStatus instead wraps its request in a CommonRequest
 * and sends it through FreshPurchaseService with a shared transformer. The only state held is the
 * Api, so the calls can be made in any order.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.report;

import io.reactivex.Observable;
import app.util3.BaseModel;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.httpResult.HttpResult;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillWaveStatusRequest;
import com.garsavel.merchantassistant.net.request.OrderDetaiReq;
import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillStatusRequest;
import com.garsavel.merchantassistant.net.response.FreashPrBillCpReportRespNew;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillWaveStatusResponse;
import com.garsavel.merchantassistant.net.service.FreshPurchaseService;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;

import java.util.List;

import kotlin.Unit;

public class FreshPurchaseReportModel extends BaseModel {
    /**
     * Set once through the constructor and used by every method except UpdateStatus.
     */
    private final Api mApi;

    public FreshPurchaseReportModel(Api api) {
        mApi = api;
    }


    public Observable<HttpResult<Unit>> UpdateFreashPrBillStatus(UpdateFreashPrBillStatusRequest req) {
        return mApi.UpdateFreashPrBillStatus(req);
    }

    public Observable<HttpResult<Unit>> UpdateStatus(UpdateFreashPrBillStatusRequest req) {
        // The operation name and the request are combined into a CommonRequest, and its realUrl()
        // supplies the address passed alongside it in the next call.
        CommonRequest<UpdateFreashPrBillStatusRequest> applyFreashPrBillRefundRequest = new CommonRequest<>("ma_pr_update_freashPrBill_status", req);
        // Only this method applies ioMainWithSucceedStatus; the Api-backed methods return the
        // Api's Observable without any transformer.
        return FreshPurchaseService.Companion.create().updateStatusCommon(applyFreashPrBillRefundRequest, applyFreashPrBillRefundRequest.realUrl()).compose(RxNetUtils.ioMainWithSucceedStatus());
    }

    /**
     * 新版采购单验货
     */

    public Observable<FreashPrBillCpReportRespNew> getOrderDetailNew(OrderDetaiReq req) {
        return mApi.GetFreashPrBillCpReportNew(req);
    }

    /**
     * 波次状态
     */
    public Observable<List<GetFreashPrBillWaveStatusResponse>> getWaveStatut(String shopNo) {
        // The request is built from shopNo alone.
        GetFreashPrBillWaveStatusRequest request = new GetFreashPrBillWaveStatusRequest(shopNo);

        return mApi.getFreashPrBillWaveStatus(request);
    }

}
