/*
 * Fetches the promotion cart's goods and turns the HTTP response into a PromotionGoodsResult
 * delivered as a single-value Flow. The first catch turns an exception from the request into an
 * HttpResult holding only an error message, so it passes through the same map step as a real
 * response. The map step yields a goods list on success (empty when data.list is null) and a
 * failure carrying a message otherwise. The last catch turns exceptions thrown inside map into a
 * failure.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.PromotionShopCartReq
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.service.PromotionService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class PromotionGoodsRepository {
    /**
     * Uses the server's message when it is present and not blank; otherwise, or when the response
     * is null, it falls back to the app's network-exception string.
     */
    private fun getMessage(response: HttpResult<*>?): String {
        return if (response != null && !response.message.isNullOrBlank()) {
            response.message!!
        } else MyApplication.getApplication().getString(R.string.exception_network)!!
    }

    suspend fun getMallShopCart(commonRequest: CommonRequest<PromotionShopCartReq>): Flow<PromotionGoodsResult> {
        return flow {
            emit(
                PromotionService.create().getMallShopCart(commonRequest.realUrl(), commonRequest)
            )
        }.catch { e ->
            //捕获请求的异常
            e.printStackTrace()
            // The result has no data and only a message, so it goes through the same succeed check
            // in map.
            val result = HttpResult<BaseData1<DetailBean>>()
            result.message = ApiResultUtils.getHttpErrorMsg(e)
            emit(result)
        }.map { result: HttpResult<BaseData1<DetailBean>> ->
            if (HttpResult.succeed(result)) {
                val respList = result.data.list
                if (respList != null) {
                    PromotionGoodsResult.PromotionGoodsList(respList.toList())
                } else {
                    PromotionGoodsResult.PromotionGoodsList(ArrayList())
                }
            } else
                PromotionGoodsResult.PromotionGoodsFailure(getMessage(result))
        }.catch { e ->
            e.printStackTrace()
            // Uses a fixed Chinese text when the exception has no message.
            emit(PromotionGoodsResult.PromotionGoodsFailure(e.message ?: "未知错误"))
        }
    }
}
