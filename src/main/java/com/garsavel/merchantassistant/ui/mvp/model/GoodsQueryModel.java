/*
 * Gathers item data for the goods query screen: item info and promotions come straight from the
 * Api, and purchase and sale reports are built from a date range and an item filter. It also
 * checks the current shop's branch type locally. The report methods wrap their three arguments in
 * one request type and call the Api. They then pass the response through a filter step and a map
 * step, so callers receive report rows rather than the response wrapper. The static helpers test
 * and read a report response's DATA_1 list.
 */
package com.garsavel.merchantassistant.ui.mvp.model;

import app.defaults.AppHelper;
import io.reactivex.Observable;
import app.util3.BaseModel;
import com.garsavel.merchantassistant.base.orderdetail.SwitchDispatcher;
import com.garsavel.merchantassistant.db.bean.BranchInfo;
import com.garsavel.merchantassistant.db.helper.BranchInfoHelper;
import com.garsavel.merchantassistant.net.Api;
import com.garsavel.merchantassistant.net.request.GetReportItemSaleRequest;
import com.garsavel.merchantassistant.net.request.GoodsInfoReq;
import com.garsavel.merchantassistant.net.request.PromotionReq;
import com.garsavel.merchantassistant.net.response.GetReportItemPurchaseResponse;
import com.garsavel.merchantassistant.net.response.GetReportItemPurchaseResponseDATA1;
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponse;
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponseDATA1;
import com.garsavel.merchantassistant.net.response.GoodsInfoBean;
import com.garsavel.merchantassistant.net.response.PromotionResp;


import java.util.List;

public class GoodsQueryModel extends BaseModel {

    private final Api mApi;

    public GoodsQueryModel(Api mApi) {
        this.mApi = mApi;
    }

    /**
     * Looks up the branch record for the current shop code. A property of "3" or "5" gives true;
     * any other property, or no stored record for the shop, gives false.
     */
    public boolean branchIsFranchise(){
        BranchInfo branchInfo = BranchInfoHelper.queryBranchInfo(AppHelper.getShopCode());
        boolean isHQ = false;
        if(branchInfo != null){
            isHQ = "3".equals(branchInfo.getProperty()) || "5".equals(branchInfo.getProperty());
        }
        return isHQ;
    }

    public Observable<List<GoodsInfoBean>> getGoodsInfo(GoodsInfoReq goodsInfoReq){
        return mApi.getGoodsInfo(goodsInfoReq);
    }

    public Observable<List<PromotionResp>> getPromotion(PromotionReq req) {
        return mApi.getPromotion(req);
    }


    /**
     * 获取商品进货数据
     */
    public Observable<List<GetReportItemPurchaseResponseDATA1>> getReportItemPurchase(String beginDate, String date, String itemInfo) {
        // Purchase and sale reports share one request class, built from the same three arguments.
        GetReportItemSaleRequest goodsInfoReq = new GetReportItemSaleRequest(beginDate,date,itemInfo);

        Observable<GetReportItemPurchaseResponse> reportItemPurchase = mApi.getReportItemPurchase(goodsInfoReq);
        // A response the filter rejects emits nothing, so the returned stream can complete without
        // any value. Responses that pass are mapped to the list type this method returns.
        io.reactivex.Observable step = reportItemPurchase.filter(new SwitchDispatcher(13));
        return step.map(new SwitchDispatcher(14));
    }

    /**
     * 获取商品销售数据
     */
    public Observable<GetReportItemSaleResponseDATA1> getReportItemSale(String beginDate, String date, String itemInfo) {
        GetReportItemSaleRequest goodsInfoReq = new GetReportItemSaleRequest(beginDate,date,itemInfo);

        Observable<GetReportItemSaleResponse> reportItemSale = mApi.getReportItemSale(goodsInfoReq);
        // Same filter-then-map shape as the purchase report, but the result is a single sale row
        // rather than a list.
        io.reactivex.Observable step = reportItemSale.filter(new SwitchDispatcher(15));
        return step.map(new SwitchDispatcher(16));
    }

    /**
     * Treats both a null and an empty DATA_1 as having no data.
     */
    public static boolean hasReportItemSaleData(GetReportItemSaleResponse goodsInfoBean){
        if(goodsInfoBean.getDATA_1() == null || goodsInfoBean.getDATA_1().isEmpty()){
            return false;
        }
        return true;
    }

    /**
     * Requires DATA_1 to hold at least one entry: an empty list throws IndexOutOfBoundsException
     * and a null one throws NullPointerException. Check with hasReportItemSaleData first.
     */
    public static GetReportItemSaleResponseDATA1 getFirstReportItemSaleData(GetReportItemSaleResponse goodsInfoBean){
        return goodsInfoBean.getDATA_1().get(0);
    }

    /**
     * Only a null DATA_1 counts as missing; unlike the sale check, an empty list returns true.
     */
    public static boolean hasReportItemPurchaseData(GetReportItemPurchaseResponse goodsInfoBean){
        if(goodsInfoBean.getDATA_1() == null){
            return false;
        }
        return true;
    }

}
