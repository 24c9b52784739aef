/*
 * Declares Retrofit POST calls for information queries: promotions, inventory stock, goods info,
 * stock lookup, and purchase and sales analysis reports. No method has a default URL and the
 * companion offers no create(), so callers must supply the full URL and build the implementation
 * themselves. Some bodies are bare request objects that return plain lists, others are wrapped in
 * CommonRequest, and every reply arrives as an RxJava Observable of HttpResult.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetReportItemSaleRequest
import com.garsavel.merchantassistant.net.request.GoodsInfoReq
import com.garsavel.merchantassistant.net.request.PromotionReq
import com.garsavel.merchantassistant.net.request.StockQueryReq
import com.garsavel.merchantassistant.net.request.StockQueryResp
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.GetReportItemPurchaseResponse
import com.garsavel.merchantassistant.net.response.GetReportItemSaleResponse
import com.garsavel.merchantassistant.net.response.GoodsInfoBean
import com.garsavel.merchantassistant.net.response.PromotionResp
import com.garsavel.merchantassistant.net.response.StockBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 功能:信息查询接口
 */
interface InfoQueryService {
    companion object {
        //1.商品信息接口，2库存查询，3促销查询，4根据商品编号获取商品信息
        const val REPORT_ITEM_INFO = "MerchantAssistant/ReportIteminfo"
        /**
         * The constants come in two forms, path segments under MerchantAssistant/ and ma_pr_
         * procedure names, and nothing in this interface reads them.
         */
        const val ma_pr_report_iteminfo = "ma_pr_report_iteminfo"
        const val REPORT_ITEM_STOCK_BRANCH = "MerchantAssistant/ReportItemstockBranch"
        const val REPORT_ITEM_SPEC = "MerchantAssistant/ReportItemspec"
        // 1.进货分析报表
        const val GET_REPORT_ITEM_PURCHASE = "ma_pr_report_item_purchase"
        // 2.销售分析报表
        const val GET_REPORT_ITEM_SALE = "ma_pr_report_item_sale"
    }

    @POST()
    fun getPromotion(
        @Url url: String,
        @Body promotionReq: PromotionReq
    ): Observable<HttpResult<MutableList<PromotionResp>>>

    /**
     * Sends the same PromotionReq body type as getPromotion; only the URL and the expected
     * StockBean list differ.
     */
    @POST
    fun getInventoryStock(
        @Url url: String,
        @Body promotionReq: PromotionReq
    ): Observable<HttpResult<MutableList<StockBean>>>

    @POST
    fun getGoodsInfo(
        @Url url: String,
        @Body goodsInfoReq: GoodsInfoReq
    ): Observable<HttpResult<MutableList<GoodsInfoBean>>>

    @POST
    fun getStock(
        @Url url: String,
        @Body req: CommonRequest<StockQueryReq>
    ): Observable<HttpResult<StockQueryResp>>

    /**
     * Overloads getGoodsInfo by body type: a CommonRequest-wrapped request picks this version with
     * a BaseData1 reply, while a bare GoodsInfoReq picks the list version above.
     */
    @POST
    fun getGoodsInfo(
        @Url url: String,
        @Body goodsInfoReq: CommonRequest<GoodsInfoReq>
    ): Observable<HttpResult<BaseData1<GoodsInfoBean>>>


    //进货分析
    @POST
    fun getReportItemPurchase(
        @Url url: String,
        @Body req: CommonRequest<GetReportItemSaleRequest>
    ): Observable<HttpResult<GetReportItemPurchaseResponse>>

    // 销售分析
    @POST
    fun getReportItemSale(
        @Url url: String,
        @Body req: CommonRequest<GetReportItemSaleRequest>
    ): Observable<HttpResult<GetReportItemSaleResponse>>


}
