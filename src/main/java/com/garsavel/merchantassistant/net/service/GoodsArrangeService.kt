/*
 * Declares the Retrofit calls for goods display sheets and shelf orders. List, detail, position,
 * save, status update and transfer are cold RxJava Observables, and the two shelf-order calls are
 * suspend functions. Each call is a POST to a caller-supplied @Url, and all but saveArrange wrap
 * the body in CommonRequest. The companion holds procedure-style names and a create() that builds
 * a new proxy each time.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.GetShelfOrderListReq
import com.garsavel.merchantassistant.net.request.UpdateShelfOrderReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.ShelfOrderListResp
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.mvvm.goodsArrange.GoodsArrangeData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * 货品配置Api
 */
interface GoodsArrangeService {
    /**
     * Nothing is sent until subscription; rows come back inside BaseData1.
     */
    @POST
    fun getArrangeList(
        @Url url: String,
        @Body request: CommonRequest<GoodsArrangeData.GetList>
    ): Observable<HttpResult<BaseData1<GoodsArrangeData.ListItem>>>

    @POST
    fun getArrangeDetail(
        @Url url: String,
        @Body request: CommonRequest<GoodsArrangeData.GetDetail>
    ): Observable<HttpResult<BaseData1<GoodsArrangeData.DetailItem>>>

    @POST
    fun getArrangePosition(
        @Url url: String,
        @Body request: CommonRequest<GoodsArrangeData.GetPosition>
    ): Observable<HttpResult<BaseData1<GoodsArrangeData.Position>>>

    /**
     * The only call here with a raw body. It returns CommonData.SheetNo directly inside HttpResult
     * rather than in BaseData1.
     */
    @POST
    fun saveArrange(
        @Url url: String,
        @Body request: GoodsArrangeData.SaveArrange
    ): Observable<HttpResult<CommonData.SheetNo>>

    /**
     * 新建陈列单，操作陈列单状态
     */
    @POST
    fun updateArrange(
        @Url url: String,
        @Body request: CommonRequest<GoodsArrangeData.GetDetail>
    ): Observable<HttpResult<BaseData1<Boolean>>>

    /**
     * 调货
     */
    @POST
    fun transferArrange(
        @Url url: String,
        @Body request: CommonRequest<GoodsArrangeData.TransferArrange>
    ): Observable<HttpResult<BaseData1<Boolean>>>




    /**
     * 获取货架订单列表(ma_bi_get_shelf_order_list)
     */
    @POST
    suspend fun getShelfOrderList(
        @Url url: String,
        @Body request: CommonRequest<GetShelfOrderListReq>
    ): HttpResult<BaseData1<ShelfOrderListResp>>

    /**
     * 更新货架订单明细(ma_bi_update_shelf_order)
     */
    @POST
    suspend fun updateShelfOrder(
        @Url url: String,
        @Body request: CommonRequest<UpdateShelfOrderReq>
    ): HttpResult<Any>

    companion object {
        /**
         * 获取货架订单列表(货架订单)
         */
        const val ma_bi_get_shelf_order_list = "ma_bi_get_shelf_order_list"

        /**
         * 更新货架订单明细(货架管理)
         */
        const val ma_bi_update_shelf_order = "ma_bi_update_shelf_order"

        const val ma_pr_get_ItemFacing_Master_list = "ma_pr_get_ItemFacing_Master_list" //获取商品陈列单列表

        const val ma_pr_get_ItemFacing_Master_info = "ma_pr_get_ItemFacing_Master_info" //获取商品陈列单明细

        const val ma_pr_insert_ItemFacing_transfer = "ma_pr_insert_ItemFacing_transfer" //新增商品陈列单

        const val ma_pr_get_ItemFacing = "ma_pr_get_ItemFacing"//编辑货架时获取货架/中心号

        const val ma_pr_delete_ItemFacing = "ma_pr_delete_ItemFacing"//删除陈列单

        const val ma_pr_approve_ItemFacing = "ma_pr_approve_ItemFacing"//审核陈列单

        fun create(): GoodsArrangeService {
            // Runs AppUtils.createHttpClient and AppUtils.createRetrofit again on every call and
            // keeps no instance, so each call returns a new proxy.
            return AppUtils.createRetrofit(AppUtils.createHttpClient()).create(GoodsArrangeService::class.java)
        }
    }
}
