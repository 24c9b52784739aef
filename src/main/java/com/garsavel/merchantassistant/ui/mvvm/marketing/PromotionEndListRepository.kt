/*
 * Turns promotion-service calls into flows that each emit one PromotionResult for a caller to
 * collect. Each public method runs the same three stages: a network call whose exception becomes
 * an HttpResult carrying an error message, then dealResponse mapping that result to success,
 * logout or failure, then a last catch for errors thrown while mapping.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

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
import kotlinx.coroutines.flow.map

class PromotionEndListRepository {

    private val api = PromotionService.create()

    /**
     * Falls back to the localized network-error string when there is no response or its message is
     * blank.
     */
    private fun getMessage(response: HttpResult<*>?): String {
        return if (response == null || response.message.isNullOrBlank()) MyApplication.getApplication().getString(R.string.exception_network) else response.message!!
    }

    private fun dealResponse(
        response: HttpResult<*>,
        failureCall: (HttpResult<*>) -> Unit,
        logOutCall: (PromotionResult) -> Unit,
        successCall: () -> Unit
    ) {
        // Success is checked before the logout status, and exactly one of the three callbacks
        // runs.
        when {
            ApiResultUtils.isSucceeded(response) -> {
                successCall()
            }
            // status "-23" means the session has to log out
            "-23" == response.StatusNo -> {
                logOutCall(PromotionResult.Logout(response.message))
            }
            else -> {
                failureCall(response)
            }
        }
    }

    suspend fun getPromotionList(commonRequest: CommonRequest<PromotionListRequest>): Flow<PromotionResult> {
        return flow{
            emit(api.getMallPromotionList(commonRequest.realUrl(), commonRequest))
        }.catch {
            it.printStackTrace()
            val result=HttpResult<BaseData1<PromotionListResponse>>().apply {
                message=ApiResultUtils.getHttpErrorMsg(it)
            }
            emit(result)
        }.map {response->
            var result: PromotionResult? = null
            dealResponse(response, {
                result = PromotionResult.Failure(getMessage(it))
            },{
                result = it
            },{
                // A null list becomes an empty list.
                result = PromotionResult.LoadPromotionListSuccess(response.data.list ?: listOf())
            })
            // Never null here, because every branch of dealResponse runs a callback that sets
            // result.
            result!!
        }.catch{
            it.printStackTrace()
            emit(PromotionResult.Failure(it.message?:"未知错误"))
        }
    }

    suspend fun deletePromotion(request: CommonRequest<ApprovePromotionRequest>): Flow<PromotionResult> {
        return flow<HttpResult<*>>{
            emit(api.deleteMallPromotion(request.realUrl(), request))
        }.catch {
            it.printStackTrace()
            val result=HttpResult<Any?>().apply {
                message=ApiResultUtils.getHttpErrorMsg(it)
            }
            emit(result)
        }.map {response->
            var result: PromotionResult? = null
            dealResponse(response, {
                // On failure the sheet number is left empty; on success it is taken from the
                // request's params.
                result = PromotionResult.DeletePromotionResult(false, "", getMessage(it))
            },{
                result = it
            },{
                result = PromotionResult.DeletePromotionResult(true, request.params.SheetNo)
            })
            result!!
        }.catch{
            it.printStackTrace()
            emit(PromotionResult.Failure(it.message?:"未知错误"))
        }
    }
}
