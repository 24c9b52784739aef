/*
 * Data layer for the retail sale screen. Most calls forward to the injected Api, and a few build a
 * request first: a discount preview tags every item with one temporary sheet number, and
 * settlement picks one of two item endpoints. Member lookup goes to the YouShu service and falls
 * back to a gift card query when the member search returns success but no results. Every result
 * goes back as an observable for the presenter to subscribe to.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.config.AppSettings;
import io.reactivex.ObservableSource;
import io.reactivex.Observable;
import app.util.CommonUtils;
import app.util3.BaseModel;

import com.garsavel.merchantassistant.app.ErpVersionType;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.httpResult.HttpYSResult;
import com.garsavel.merchantassistant.net.request.BaseYSRequest;
import com.garsavel.merchantassistant.net.request.GetItemDetailPreBeq;
import com.garsavel.merchantassistant.net.request.GetVipListReq;
import com.garsavel.merchantassistant.net.response.DetailBean;
import com.garsavel.merchantassistant.net.response.GetVipListResp;
import com.garsavel.merchantassistant.net.response.VipInfoResp;
import com.garsavel.merchantassistant.net.utils.RxNetUtils;
import com.garsavel.merchantassistant.net.youshu.bean.GiftCardParam;
import com.garsavel.merchantassistant.net.youshu.bean.GiftCardReq;
import com.garsavel.merchantassistant.net.youshu.bean.GiftCardResp;
import com.garsavel.merchantassistant.net.youshu.bean.GiftCardRespKt;
import com.garsavel.merchantassistant.net.youshu.bean.VipQueryParams;
import com.garsavel.merchantassistant.net.youshu.bean.VipQueryReq;
import com.garsavel.merchantassistant.net.youshu.bean.VipQueryResp;
import com.garsavel.merchantassistant.net.youshu.bean.VipQueryRespKt;
import com.garsavel.merchantassistant.net.youshu.service.YouShuService;
import com.garsavel.merchantassistant.ui.mvp.contract.SaleContract;
import com.garsavel.merchantassistant.util.DateUtil;


import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SaleModel extends BaseModel implements SaleContract.Model {

    /**
     * Set by field injection after construction, and every Api-backed method needs it to be
     * non-null by then.
     */
    Api api;


    public SaleModel() {
    }

    @Override
    public Observable<List<GetVipListResp>> getVipList(GetVipListReq getVipListReq) {
        return api.getVipList(getVipListReq);
    }

    @Override
    public Observable<VipInfoResp> getVipPayDetail(String PayCode, String BranchNo, String MasterScmInc, String CardNo) {
        return api.getVipPayDetail(PayCode, BranchNo, MasterScmInc, CardNo);
    }

    /**
     * 零售商品详情
     */

    @Override
    public Observable<DetailBean> getItemDetail(String branchNo, String barCode, String scmIncr, String sex, String pageType, VipInfoResp vipInfoResp, String refId) {
        // The member info object is passed through unchanged, so member pricing depends on what
        // the Api does with it.
        return api.getPosItemDetail(branchNo, barCode, scmIncr, sex, pageType, vipInfoResp, refId);
    }

    /**
     * 零售商品信息
     */
    @Override
    public Observable<List<DetailBean>> getPosItemDetailList(String BranchNo, String PrdtNameOrCode, String SheetNo, String PriceType, String MasterScmIncr, String growGroupName, String BPub, VipInfoResp vipInfoResp) {
        return api.getPosItemDetailList(BranchNo, PrdtNameOrCode, SheetNo, PriceType, MasterScmIncr, growGroupName, BPub, vipInfoResp);
    }

    /**
     * 预览扣率
     */
    @Override
    public Observable<List<DetailBean>> getItemDetailPre(VipInfoResp vipInfoResp, List<DetailBean> mItemList) {
        //预览扣率
        String sheetNo = "POS_TEMP" + System.currentTimeMillis();
        // A null item list is allowed here: no rows are tagged and the list is still passed to the
        // Api. Otherwise every row gets the same sheet number as the master, made from "POS_TEMP"
        // and the current time in milliseconds.
        if (mItemList != null) {
            for (DetailBean b : mItemList) {
                b.setSheetNo(sheetNo);
            }
        }
        // The master's branch, operator date, cashier and cash register come from app settings and
        // the user session rather than from the caller.
        GetItemDetailPreBeq.Master master = new GetItemDetailPreBeq.Master();
        master.setBranchNo(AppSettings.getSaleOutBranchId());
        master.setSheetNo(sheetNo);
        master.setOperDate(DateUtil.date2Str(new Date()));
        master.setCashierNo(io.reactivex.exceptions.UserSession.getOperId());
        master.setCashNo(AppSettings.getCashId());

        // Member fields are set only when a member is present, and without one they keep the
        // master's defaults.
        if (vipInfoResp != null) {
            master.setVipNo(vipInfoResp.getCardNo());
            master.setPreferentialType(vipInfoResp.getPreferentialType());
            master.setDiscount(vipInfoResp.getDiscount());
            master.setVipType(vipInfoResp.getCardType());
            master.setGradeId(vipInfoResp.getGradeId());
        }

        // The member object travels beside the master, which already holds its copied fields.
        return api.getItemDetailPre(mItemList, master, vipInfoResp);
    }


    /**
     * 将有数会员查询结果转换为会员列表
     */
    public static ObservableSource<List<VipInfoResp>> mapYouShuVipResult(String searchWord, HttpYSResult<VipQueryResp> result) {
        // This public entry delegates to the private builder and is the method that getYouShuVip
        // uses in its flatMap.
        return buildYouShuVipObservable(searchWord, result);
    }

    //解析 GiftCardResp 有数的数据，转换成通用数据模型
    public static List<VipInfoResp> convertGiftCardVips(GiftCardResp result) {
        // This public entry is used by the gift card fallback's map step to turn each response
        // into member data.
        return toVipInfoList(result);
    }

    /**
     * 将有数礼品卡数据转换为会员数据模型，无数据时返回空列表
     */
    private static List<VipInfoResp> toVipInfoList(GiftCardResp result) {
        // Both the response and its results must be non-null. Otherwise this returns
        // Collections.emptyList(), which is immutable, so callers must not add to the result.
        if (result != null && result.getResults() != null) {
            return GiftCardRespKt.convertVipInfoResp(result.getResults(), 0);
        }
        return Collections.emptyList();
    }

    /**
     * 解析有数会员查询结果
     */
    private static ObservableSource<List<VipInfoResp>> buildYouShuVipObservable(String searchWord, HttpYSResult<VipQueryResp> result) {
        // 如果已有数据直接解析data
        if (result.getCode() == 0) {
            // Code 0 with results converts them straight away, so no second request is made.
            if (result.getData() != null && result.getData().getResults() != null) {
                return Observable.just(VipQueryRespKt.convertVipInfoResp(result.getData().getResults(), 0));
            } else {
                // 如果没有数据则请求卡券接口 queryGiftCardSync，并将结果转换为会员列表
                GiftCardParam cardParams = new GiftCardParam("2", searchWord);
                GiftCardReq giftCardReq = new GiftCardReq("1", "10", cardParams);
                // Code 0 without results starts a second request to the gift card service, built
                // from the same search word and fixed arguments.
                Observable giftCards = YouShuService.Companion.create().queryGiftCardSync(BaseYSRequest.Companion.create(giftCardReq))
                        .compose(RxNetUtils.youShuIoMainMap());
                // The gift card observable is raw, so each emission is cast to GiftCardResp before
                // it is converted to member data.
                return giftCards.map(resp -> convertGiftCardVips((GiftCardResp) resp));
            }
        } else {
            // Any nonzero code becomes an error, carrying the server message or a fixed fallback
            // text when the message is null or blank.
            return Observable.error(new Throwable(
                    CommonUtils.isNullOrBlank(result.getMsg()) ? "会员信息获取失败" : result.getMsg()
            ));
        }
    }


    /**
     * 有数会员
     */
    @Override
    public Observable<List<VipInfoResp>> getYouShuVip(String searchWord) {
        // A blank YouShu login code fails at once, before any network request is made.
        if (CommonUtils.isNullOrBlank(config.YouShuConfig.getLoginCode())) {
            return Observable.error(new Throwable("有数登录信息已过期，或店务通未配置享钱，请重新登录"));
        }
        VipQueryReq vipQueryReq = new VipQueryReq(1, 10, new VipQueryParams(searchWord));
        // The member query runs first, and flatMap then hands each response to mapYouShuVipResult,
        // which may start the gift card request.
        return YouShuService.Companion.create().queryVipListSync(BaseYSRequest.Companion.create(vipQueryReq))
                .compose(RxNetUtils.rxSchedulerHelper())
                .flatMap(httpYSResult -> mapYouShuVipResult(searchWord, httpYSResult));
    }

    /**
     * 结算
     */
    @Override
    public Observable<List<DetailBean>> settlement(String BranchNo, String PrdtNameOrCode, String SheetNo, String PriceType, String MasterScmIncr, String growGroupName, String BPub, VipInfoResp vipInfoResp) {
        // The ZHJ endpoint is used only when BPub is exactly "A" and the ERP version check passes.
        // "A".equals also copes with a null BPub.
        if ("A".equals(BPub) && ErpVersionType.isZhiHaiJingOrYunJing()) {
            return api.getPosItemDetailListToZHJ(BranchNo, PrdtNameOrCode, SheetNo, PriceType, MasterScmIncr, growGroupName, BPub, vipInfoResp);
        }
        // Every other case goes through the ordinary item list method, so the two paths take the
        // same arguments.
        return getPosItemDetailList(BranchNo, PrdtNameOrCode, SheetNo, PriceType, MasterScmIncr, growGroupName, BPub, vipInfoResp);
    }
}
