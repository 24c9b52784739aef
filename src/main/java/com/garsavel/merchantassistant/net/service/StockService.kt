/*
 * Declares suspend Retrofit POST calls for the branch list and for reading and updating stock
 * upper and lower limits. Each call takes its address through @Url. The stock calls default it to
 * a bare constant, which Retrofit resolves against the base URL of the instance that create()
 * builds.
 */
package com.garsavel.merchantassistant.net.service

import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.BranchReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.ui.mvvm.stockLimit.StockLimitData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import app.util2.AppUtils

interface StockService {

    /**
     * 分店汇总接口
     */
    @POST
    suspend fun getBranchListQuery(
        @Url url: String?,
        @Body branchReq: BranchReq
    ): HttpResult<MutableList<BranchInfo>>

    /**
     * 获取库存上下限列表
     */
    @POST
    suspend fun getStockList(
        @Url url: String? = ma_pr_get_branch_stock_target,
        @Body request: CommonRequest<StockLimitData.StockListListReq>
    ): HttpResult<BaseData1<StockLimitData.StockListListResp>>

    /**
     * 更新库存上下限
     */
    @POST
    suspend fun updateStockItem(
        @Url url: String? = ma_pr_update_branch_stock_target,
        @Body request: CommonRequest<StockLimitData.StockUpdateReq>
    ): HttpResult<Any>

    companion object {

        // These are const, unlike the reassignable names in SortService, so they can serve as
        // default arguments and stay fixed.
        const val ma_pr_get_branch_stock_target = "ma_pr_get_branch_stock_target"
        const val ma_pr_update_branch_stock_target = "ma_pr_update_branch_stock_target"

        // Nothing is cached here: each call runs both AppUtils factories again.
        fun create(): StockService {
            return AppUtils.createRetrofit(
                AppUtils.createHttpClient()
            ).create(StockService::class.java)
        }
    }

}
