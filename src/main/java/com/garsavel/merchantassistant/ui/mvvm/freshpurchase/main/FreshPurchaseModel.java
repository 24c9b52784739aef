/*
 * Wraps the fresh purchase bill backend calls as RxJava Observables for the list screen. Most
 * methods build a CommonRequest from a procedure name and a request body and send it through the
 * FreshPurchaseService to request.realUrl(). They then compose an RxNetUtils transform that yields
 * either a list or a single object, while a few methods go through Api methods directly. Start and
 * end times get a seconds suffix before they are sent. Wave lists come from the injected
 * FreshPurchaseWaveModel, and the model keeps no state besides its two dependencies.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main;

import app.util3.BaseModel;
import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.text.ComposeUtils;
import app.util.CommonUtils;
import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.CommonRequest;
import com.garsavel.merchantassistant.net.SpecificBranchCommonRequest;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillBranchReq;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillPsBranchReq;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillReq;
import com.garsavel.merchantassistant.net.request.GetFreashPrBillStatusReq;
import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetRequest;
import com.garsavel.merchantassistant.net.request.PollingCheckGenerateSheetResponse;
import com.garsavel.merchantassistant.net.response.FreshUnPurchaseData;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillBranchForYunFanResponse;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillBranchListBean;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillPsBranchResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillResp;
import com.garsavel.merchantassistant.net.response.GetFreashPrBillStatusResp;
import com.garsavel.merchantassistant.net.response.WaveBean;
import com.garsavel.merchantassistant.net.service.FreshPurchaseServiceKt;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData;
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.wave.FreshPurchaseWaveModel;
import io.reactivex.exceptions.UserSession;

import java.util.List;

public class FreshPurchaseModel extends BaseModel {
    /**
     * Serves both the direct Api calls and the FreshPurchaseService that most methods use.
     */
    private final Api api;
    /**
     * Used only to forward wave list requests.
     */
    private final FreshPurchaseWaveModel freshPurchaseWaveModel;

    public FreshPurchaseModel(Api api, FreshPurchaseWaveModel freshPurchaseWaveModel) {
        this.freshPurchaseWaveModel = freshPurchaseWaveModel;
        this.api = api;
    }

    /** 获取补发单分店列表 */
    public Observable<List<GetFreashPrBillPsBranchResp>> getFreashPrBillPsBranch() {
        // This plain request is sent unless the version check below replaces it with a
        // SpecificBranchCommonRequest for the same procedure.
        CommonRequest request = new CommonRequest("ma_pr_get_freashPrBill_psbranch", new GetFreashPrBillPsBranchReq());
        // 运商和至盈版本需要额外传入businessBranchId
        if (ErpVersionType.isYuShangOrZhiYing()) {
            String shopCode = AppHelper.getShopCode();
            request = new SpecificBranchCommonRequest("ma_pr_get_freashPrBill_psbranch", new GetFreashPrBillPsBranchReq());
            // A head or center shop counts as its own business branch, so its shop code is sent
            // unchanged.
            if (BranchInfoHelper.isHeadOrCenterBranch(shopCode)) {
                ((SpecificBranchCommonRequest) request).setBusinessBranchId(shopCode);
            } else {
                // 非总店/中心店：取上级门店的id，找不到时用本店编码
                BranchInfo branchInfoFromTable = BranchInfoHelper.findUpbranchBranch(shopCode);
                ((SpecificBranchCommonRequest) request).setBusinessBranchId(branchInfoFromTable == null ? shopCode : branchInfoFromTable.getBranchId());
            }
        }
        // Composing with ioData1ListMap turns the response into the List type that this method
        // returns.
        Observable<List<GetFreashPrBillPsBranchResp>> listObservable = api.getFreshPurchaseService().getFreashPrBillPsBranchCommon(request.realUrl(), request).compose(RxNetUtils.ioData1ListMap());
        // doOnNext edits the emitted items in place, so every subscriber receives the normalized
        // branch numbers.
        return listObservable.doOnNext(FreshPurchaseModel::normalizeBranchNos);
    }

    /**
     * Accepts a raw List. Every element must be a GetFreashPrBillPsBranchResp, or the cast in the
     * loop throws ClassCastException.
     */
    public static void normalizeBranchNos(List data) {
        normalizeBranchNosLoop(data);
    }

    private static void normalizeBranchNosLoop(List data) {
        // Rewrites each branch number through CommonUtils.trimNullToEmpty; an empty list passes
        // through unchanged.
        for (GetFreashPrBillPsBranchResp item : (List<GetFreashPrBillPsBranchResp>) data) {
            item.setBranchNo(CommonUtils.trimNullToEmpty(item.getBranchNo()));
        }
    }

    /** 查询补发单状态 */
    public Observable<GetFreashPrBillStatusResp> getFreashPrBillStatus(String branchNo, String sheetNo) {
        // Unlike the other methods, this one builds its request with
        // FreshPurchaseServiceKt.createFreshPurchaseCommonRequest and sends it through
        // getFreashPrBillStatusSpecific.
        CommonRequest request = FreshPurchaseServiceKt.createFreshPurchaseCommonRequest("ma_pr_get_freashPrBill_status", new GetFreashPrBillStatusReq(branchNo, sheetNo));
        return api.getFreshPurchaseService().getFreashPrBillStatusSpecific(request.realUrl(), request).compose(RxNetUtils.ioData1SingleMap());
    }

    /** 生成补发单查询 */
    public Observable<GetFreashPrBillResp> getFreshPrBill(String BranchNo, String StartDate, String EndDate, String SheetNo, String ItemId) {
        // Calls Api directly with no RxNetUtils transform and reads the operator id from
        // UserSession, not from the caller. The ':00' and ':59' suffixes extend minute times to
        // seconds, so '08:30' becomes '08:30:00' and '17:45' becomes '17:45:59', and the range
        // reaches the last second of the end minute.
        return api.getFreashPrBill(GetFreashPrBillReq.newBuilder()
                .BranchNo(BranchNo)
                .StartDate(StartDate + ":00")
                .EndDate(EndDate + ":59")
                .OperId(UserSession.getOperId())
                .SheetNo(SheetNo)
                .ItemId(ItemId)
                .build());
    }

    /** 获取配送分店数据 */
    public Observable<GetFreashPrBillBranchForYunFanResponse> getFreashPrBillBranchForYunFan(String BranchNo, String StartDate, String EndDate) {
        // Applies the same ':00' and ':59' padding through ComposeUtils.concatStrings and returns
        // the Api observable as it is.
        return api.getFreashPrBillBranchForYunFan(new GetFreashPrBillBranchReq(BranchNo, ComposeUtils.concatStrings(StartDate, ":00"), ComposeUtils.concatStrings(EndDate, ":59")));
    }

    /** 获取波段列表 */
    public Observable<List<WaveBean>> getFreshPurchaseWaveList(String branchId) {
        // Pure delegation; this model adds nothing to the wave request.
        return freshPurchaseWaveModel.getFreshPurchaseWaveList(branchId);
    }

    /** 查询未生成成功的商品列表 */
    public Observable<List<FreshUnPurchaseData>> checkUnPurchaseList(String BranchNo, String StartDate, String EndDate, String OperId) {
        // Sends the same time range as getFreshPrBill but without SheetNo or ItemId, and the
        // operator id comes from the caller.
        GetFreashPrBillReq req = GetFreashPrBillReq.newBuilder()
                .BranchNo(BranchNo)
                .StartDate(StartDate + ":00")
                .EndDate(EndDate + ":59")
                .OperId(OperId)
                .build();

        CommonRequest request = new CommonRequest("ma_pr_get_freashPrBill_LastCpDataCheck", req);
        // This service method takes the request before the URL, the reverse of most other calls
        // here. Keep that argument order when editing.
        return api.getFreshPurchaseService().checkUnPurchaseList(request, request.realUrl()).compose(RxNetUtils.ioData1ListMap());
    }

    /** 校验商品波段 */
    public Observable<CommonData.ItemNames> checkGoodsWave(String BranchNo, String StartDate, String EndDate, String SheetNo, String ItemId) {
        // Builds the same fields as getFreshPrBill, but sends them to the wave check procedure and
        // maps the reply to a single ItemNames.
        GetFreashPrBillReq req = GetFreashPrBillReq.newBuilder()
                .BranchNo(BranchNo)
                .StartDate(StartDate + ":00")
                .EndDate(EndDate + ":59")
                .OperId(UserSession.getOperId())
                .SheetNo(SheetNo)
                .ItemId(ItemId)
                .build();

        CommonRequest request = new CommonRequest("ma_pr_get_freashPrBill_WaveCheck", req);
        // Passes the request first and the URL second, the same order as checkUnPurchaseList.
        return api.getFreshPurchaseService().checkGoodsWave(request, request.realUrl()).compose(RxNetUtils.ioData1SingleMap());
    }

    /** 获取可生成补发单的分店 */
    public Observable<List<GetFreashPrBillBranchListBean>> getFreashPrBillBranch(String BranchNo, String StartDate, String EndDate) {
        // Returns the Api observable as it is, padding the times with ComposeUtils.concatStrings
        // exactly like getFreashPrBillBranchForYunFan.
        return api.getFreashPrBillBranch(new GetFreashPrBillBranchReq(BranchNo, ComposeUtils.concatStrings(StartDate, ":00"), ComposeUtils.concatStrings(EndDate, ":59")));
    }

    /** 轮询生成补发单 */
    public Observable<PollingCheckGenerateSheetResponse> pollingCheckGenerateSheet(String ps_branch_no, String BranchNo, String OperId) {
        // Each subscription sends one polling request, and nothing in this method repeats it.
        CommonRequest request = new CommonRequest("ma_pr_get_freshPrBill_polling", new PollingCheckGenerateSheetRequest(ps_branch_no, BranchNo, OperId));
        return api.getFreshPurchaseService().pollingCheckGenerateSheet(request.realUrl(), request).compose(RxNetUtils.ioData1SingleMap());
    }
}
