/*
 * Wraps promotion network calls in Kotlin Flows that each emit one PromotionResult. Every public
 * method runs the same pipeline: a flow emits the raw HttpResult from the API, and a catch turns a
 * thrown exception into an HttpResult that carries only an error message. A transform then passes
 * that result through dealResponse to get a success, logout or failure result. A final catch turns
 * any later exception into a Failure. The only shared state is the api service, created once for
 * each repository instance.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall

import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionResult
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.ApprovePromotionRequest
import com.garsavel.merchantassistant.net.request.PromotionListRequest
import com.garsavel.merchantassistant.net.response.BaseData1
import com.garsavel.merchantassistant.net.response.PromotionListResponse
import com.garsavel.merchantassistant.net.service.PromotionService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform

class MallPromotionListRepository {

    private val api    = PromotionService.create()

    /**
     * Runs exactly one callback. It calls success when ApiResultUtils accepts the response, logout
     * when StatusNo is "-23", and failure otherwise.
     */
    private fun dealResponse(response: HttpResult<*>,
                             failureCall: (HttpResult<*>) -> Unit,
                             logOutCall: (PromotionResult.Logout) -> Unit,
                             successCall: () -> Unit
    ) {
        if (ApiResultUtils.isSucceeded(response)) {
            successCall()
        } else if ("-23" == response.StatusNo) {
            // 登录失效
            logOutCall(PromotionResult.Logout(response.message))
        } else {
            failureCall(response)
        }
    }

    /**
     * Uses the localized network-exception string when the response or its message is null or
     * blank, so a message of "  " yields that string.
     */
    private fun getMessage(response: HttpResult<*>?): String {
        return response?.message?.takeIf { it.isNotBlank() }
            ?: MyApplication.getApplication().getString(R.string.exception_network)
    }

    /**
     * 加载列表
     */
    suspend fun getPromotionList(commonRequest: CommonRequest<PromotionListRequest>): Flow<PromotionResult> =
        flow {
            val url = commonRequest.realUrl()
            emit(api.getMallPromotionList(url, commonRequest))
        }.catch { e ->
            e.printStackTrace()
            // This synthetic result sets only message, so downstream it goes through dealResponse
            // like a server reply.
            val error = HttpResult<BaseData1<PromotionListResponse>>()
            error.message = ApiResultUtils.getHttpErrorMsg(e)
            emit(error)
        }.transform { response ->
            val data: PromotionResult? = run {
                // data1 is set by whichever callback dealResponse runs. Every branch assigns a
                // non-null value.
                var data1: PromotionResult? = null
                dealResponse(
                    response,
                    { data1 = PromotionResult.Failure(getMessage(it)) },
                    { data1 = it },
                    {
                        // A null list still counts as success and yields an empty list, not a
                        // Failure.
                        data1 = response.data.list?.let {
                            PromotionResult.LoadPromotionListSuccess(it)
                        } ?: PromotionResult.LoadPromotionListSuccess(emptyList())
                    }
                )
                data1
            }
            // Because each branch has assigned data1, this assertion holds. Anything thrown here
            // would reach the catch below and be emitted as Failure.
            data!!
            emit(data)
        }.catch { e ->
            e.printStackTrace()
            // Used when an exception escapes the transform; an exception without a message gets
            // the fixed fallback text.
            emit(PromotionResult.Failure(e.message ?: "未知错误"))
        }

    /**
     * 删除活动
     */
    suspend fun deletePromotion(
        request: CommonRequest<ApprovePromotionRequest>
    ): Flow<PromotionResult> = flow {
        val url = request.realUrl()
        emit(api.deleteMallPromotion(url, request))
    }.catch { e ->
        e.printStackTrace()
        val error = HttpResult<BaseData1<Any>>()
        error.message = ApiResultUtils.getHttpErrorMsg(e)
        emit(error)
    }.transform { response ->
        val data: PromotionResult? = run {
            var data1: PromotionResult? = null
            // On success, the result carries the request's SheetNo so the caller can tell which
            // sheet was removed. On failure, the sheet number is an empty string.
            dealResponse(
                response,
                { data1 = PromotionResult.DeletePromotionResult(false, "", getMessage(it)) },
                { data1 = it },
                { data1 = PromotionResult.DeletePromotionResult(true, request.params.SheetNo) }
            )
            data1
        }
        data!!
        emit(data)
    }.catch { e ->
        e.printStackTrace()
        emit(PromotionResult.Failure(e.message ?: "未知错误"))
    }

    /**
     * 废弃
     */
    suspend fun discardPromotion(
        request: CommonRequest<ApprovePromotionRequest>
    ): Flow<PromotionResult> = flow {
        val url = request.realUrl()
        emit(api.deleteMallPromotion(url, request))
    }.catch { e ->
        e.printStackTrace()
        val error = HttpResult<BaseData1<Any>>()
        error.message = ApiResultUtils.getHttpErrorMsg(e)
        emit(error)
    }.transform { response ->
        val data: PromotionResult? = run {
            var data1: PromotionResult? = null
            // As in deletePromotion, except that a failure carries null as the sheet number rather
            // than an empty string.
            dealResponse(
                response,
                { data1 = PromotionResult.DiscardPromotionResult(false,null, getMessage(it)) },
                { data1 = it },
                { data1 = PromotionResult.DiscardPromotionResult(true, request.params.SheetNo) }
            )
            data1
        }
        data!!
        emit(data)
    }.catch { e ->
        e.printStackTrace()
        emit(PromotionResult.Failure(e.message ?: "未知错误"))
    }

}
