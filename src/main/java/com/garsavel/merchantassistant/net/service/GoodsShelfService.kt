/*
 * Declares Retrofit POST calls that update, clear, check, search and fetch detail for goods
 * shelves, each sending a GoodsShelfData payload inside CommonRequest and receiving an HttpResult
 * of BaseData1. The update and check calls are suspend functions for coroutines, while clear,
 * search and detail return RxJava Observables. create() builds the implementation, and the
 * companion constants are not read anywhere inside this interface.
 */
package com.garsavel.merchantassistant.net.service

import app.util2.AppUtils
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.ui.mvvm.goodsShelf.GoodsShelfData
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface GoodsShelfService {
    /**
     * Kotlin evaluates the default URL on each call, so a later change behind NetUrl.finalNetUrl()
     * applies without creating a new service.
     */
    @POST
    suspend fun updateShelf(@Url url: String = NetUrl.finalNetUrl(), @Body request: CommonRequest<GoodsShelfData.PostShelf>):
            HttpResult<BaseData1<Boolean>>

    @POST
    fun clearShelf(@Url url: String = NetUrl.finalNetUrl(), @Body request: CommonRequest<GoodsShelfData.PostData>):
            Observable<HttpResult<BaseData1<Boolean>>>

    @POST
    suspend fun checkShelf(@Url url: String = NetUrl.finalNetUrl(), @Body request: CommonRequest<GoodsShelfData.PostData>):
            HttpResult<BaseData1<GoodsShelfData.Search>>

    @POST
    fun searchShelf(@Url url: String = NetUrl.finalNetUrl(), @Body request: CommonRequest<GoodsShelfData.PostData>):
            Observable<HttpResult<BaseData1<GoodsShelfData.Search>>>

    @POST
    fun getShelfDetail(@Url url: String = NetUrl.finalNetUrl(), @Body request: CommonRequest<GoodsShelfData.PostData>):
            Observable<HttpResult<BaseData1<GoodsShelfData.Detail>>>

    companion object {

        const val ma_pr_update_ShelfItem = "ma_pr_update_ShelfItem"
        //100-货架商品排查
        const val ma_pr_clear_ShelfItem = "ma_pr_clear_ShelfItem"//111-清空商品
        const val ma_pr_check_ShelfItem = "ma_pr_check_ShelfItem"//222-排查商品
        const val ma_pr_get_ShelfItem = "ma_pr_get_ShelfItem"//333-排查信息

        // Builds a Retrofit from a client made by AppUtils.createHttpClient() on every call of
        // create().
        fun create() = AppUtils.createRetrofit(AppUtils.createHttpClient()).create(GoodsShelfService::class.java)
    }
}
