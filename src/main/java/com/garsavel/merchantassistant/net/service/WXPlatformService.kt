/*
 * Declares the Retrofit calls for the mall's app-side takeaway orders: an order list, one order's
 * detail, the count of new orders, the refund item list and one refund's detail. Each method POSTs
 * its request object as the body and returns an RxJava Observable that yields the payload wrapped
 * in HttpResultWeixi. With Retrofit's RxJava adapter, the request runs only once that Observable
 * is subscribed. No method has a fixed path; the address comes from the @Url argument on every
 * call, so callers must pass the endpoint that matches the method.
 */
package com.garsavel.merchantassistant.net.service

import io.reactivex.Observable
import com.garsavel.merchantassistant.db.bean.TakeawayDetailBean
import com.garsavel.merchantassistant.db.bean.TakeawayListBean
import com.garsavel.merchantassistant.db.bean.TakeawayRefundListBean
import com.garsavel.merchantassistant.net.httpResult.HttpResultWeixi
import com.garsavel.merchantassistant.net.request.GetNewOrderCountForAppReq
import com.garsavel.merchantassistant.net.request.GetOrderDetailForAppReq
import com.garsavel.merchantassistant.net.request.GetOrderListForAppReq
import com.garsavel.merchantassistant.net.request.GetRefundOrderDetailReq
import com.garsavel.merchantassistant.net.response.NewOrderCountForAppResp
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface WXPlatformService {

    /**
     * These are relative paths. A leading slash makes Retrofit resolve each one against the host
     * root of the base URL, so any path segment in the base URL is dropped.
     */
    companion object {
        const val GET_ORDER_LIST_FOR_APP = "/mall/OrderForApp/GetOrderListForApp"
        const val GET_ORDER_DETAIL_FOR_APP = "/mall/OrderForApp/GetOrderDetailForApp"
        const val GET_NEW_ORDER_COUNT_FOR_APP = "/mall/OrderForApp/GetNewOrderCountForApp"
        const val GET_REFUND_ORDER_ITEM_LIST = "/Mall/OrderForApp/GetRefundOrderItemList"
        const val GET_REFUND_ORDER_DETAIL = "/Mall/Order/GetRefundOrderDetail"
    }

    /**
     * 获取订单列表
     */
    @POST
    fun getOrderDetailForApp(@Url url: String, @Body bean: GetOrderListForAppReq):
            Observable<HttpResultWeixi<List<TakeawayListBean>, Any>>

    /**
     * 获取订单详情
     */
    @POST
    fun getTakeAwayDetail(
        @Url url: String,
        @Body bean: GetOrderDetailForAppReq
    ): Observable<HttpResultWeixi<TakeawayDetailBean, Any>>

    /**
     * 微商城--获取新外卖数量
     */
    @POST
    fun getNewOrderCountForApp(
        @Url url: String,
        @Body bean: GetNewOrderCountForAppReq
    ): Observable<HttpResultWeixi<NewOrderCountForAppResp, Any>>

    /**
     * 获取退款订单商品列表
     * @param url String
     * @param req GetOrderListForAppReq
     * @return Observable<HttpResultWeixi<List<TakeawayRefundListBean>, Any>>
     */
    @POST
    fun queryWSCRefundList(
        @Url url: String,
        @Body req: GetOrderListForAppReq
    ): Observable<HttpResultWeixi<List<TakeawayRefundListBean>, Any>>

    /**
     * 获取退款详情
     */
    @POST
    fun getRefundOrderDetail(
        @Url url: String,
        @Body req: GetRefundOrderDetailReq
    ): Observable<HttpResultWeixi<TakeawayDetailBean, Any>>

}
