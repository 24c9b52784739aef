/*
 * Builds the delivery-return receiving list as a flow that merges two requests: the receiving list
 * filtered by the caller's dates and branch, and an original-orders list queried with dates from
 * Tools and no branch. Each request's exceptions are turned into values, so a failure does not end
 * the flow before merging. combine passes both results to handleResult, which sets each order's
 * status, tags the original orders as not yet received and counts orders per status. Logout from
 * either side wins over an error.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.service.DeliveryBusinessService
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.Tools
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.util.CommonUtils

class DeliveryReturnInRepository {

    private val mApi: DeliveryBusinessService = GlobeUtil.api.deliveryBusinessService


    /**
     * Empty list with an empty count map, so combine still gets a value and the merge adds
     * nothing; the WEISHOUHUO count then comes out as 0.
     */
    private fun emptyDeliveryReturnList(): Flow<DeliveryReturnInResult> {
        return flowOf(
            DeliveryReturnInResult.DeliveryReturnInList(arrayListOf(), mutableMapOf())
        )
    }

    private suspend fun getDeliveryReturnInOriginalList(
        url: String,
        request: OrderMasterReq
    ): Flow<DeliveryReturnInResult> {
        // For the ERP versions where isYunFanOrYuYun is true, no original-orders request is made.
        return if (ErpVersionType.isYunFanOrYuYun()) emptyDeliveryReturnList()
        else flow {
            val result = mApi.getOriginalOrder(url, request)
            emit(result)
        }.catch { e ->
            e.printStackTrace()
            // A failed call becomes an HttpResult holding only the error text, so it flows through
            // handleDeliveryInResult like a server reply instead of ending the flow.
            val http = HttpResult<List<MasterBean>>()
            http.message = ApiResultUtils.getHttpErrorMsg(e)
            emit(http)
        }.map {
            return@map handleDeliveryInResult(it)
        }.catch { e ->
            e.printStackTrace()
            // This second catch covers exceptions thrown while mapping the response.
            return@catch emit(DeliveryReturnInResult.DeliveryReturnInErr(ApiResultUtils.getHttpErrorMsg(e)))
        }
    }

    private fun getMessage(response: HttpResult<*>?): String {
        // Uses message first, then extInfo, then a fixed fallback text.
        return if (response == null) "httpResult is null"
        else response.message ?: response.extInfo ?: "no error message"
    }

    /**
     * A successful reply is wrapped with an empty count map; counts are filled only in
     * handleResult.
     */
    fun handleDeliveryInResult(result: HttpResult<List<MasterBean>>): DeliveryReturnInResult {
        return when {
            ApiResultUtils.isSucceeded(result) -> {
                DeliveryReturnInResult.DeliveryReturnInList(
                    result.data.toMutableList(),
                    mutableMapOf()
                )
            }
            ApiResultUtils.isLogout(result) -> {
                DeliveryReturnInResult.Logout(result.message)
            }
            else -> {
                DeliveryReturnInResult.DeliveryReturnInErr(
                    getMessage(result)
                )
            }
        }
    }

    /**
     * Lists are merged only when both sides succeed. Example: received flags "0", "1", "9" plus 2
     * original orders give 5 entries with counts WEISHOUHUO 2, WEISHENHE 1, YISHOUHUO 1. SHIXIAO
     * and unknown flags are not counted, and unknown flags keep their existing orderStatus.
     */
    private fun handleResult(
        response: HttpResult<List<MasterBean>>,
        accumulateRes: DeliveryReturnInResult
    ): DeliveryReturnInResult {
        val result = handleDeliveryInResult(response)
        return if (result is DeliveryReturnInResult.DeliveryReturnInList && accumulateRes is DeliveryReturnInResult.DeliveryReturnInList) {
            var weiShenHeCount = 0
            var yiShouHuoCount = 0
            result.list.forEach {
                when (it.approveFlag) {
                    "0" -> {
                        weiShenHeCount++
                        it.orderStatus = MasterBean.OrderStatus.WEISHENHE
                    }

                    "1" -> {
                        yiShouHuoCount++
                        it.orderStatus = MasterBean.OrderStatus.YISHOUHUO
                    }

                    "9" -> {
                        it.orderStatus = MasterBean.OrderStatus.SHIXIAO
                    }
                }
            }
            // Original orders: swap the branch fields and mark them as not yet received
            accumulateRes.list.forEach {
                // Swap through also: the old branchIdDb is read first, the block then stores the
                // old branchId in branchIdDb, and the read value lands in branchId.
                it.branchId = it.branchIdDb.also { _ ->
                    it.branchIdDb = it.branchId
                }
                it.branchName = it.branchNameDb.also { _ ->
                    it.branchNameDb = it.branchName
                }
                // These beans are changed in place, not copied, before they are appended after the
                // received orders.
                it.approveFlag = "1"
                it.orderStatus = MasterBean.OrderStatus.WEISHOUHUO
            }
            DeliveryReturnInResult.DeliveryReturnInList(
                (result.list + accumulateRes.list).toMutableList(),
                hashMapOf<MasterBean.OrderStatus, Int>(
                    MasterBean.OrderStatus.WEISHOUHUO to accumulateRes.list.size,
                    MasterBean.OrderStatus.WEISHENHE to weiShenHeCount,
                    MasterBean.OrderStatus.YISHOUHUO to yiShouHuoCount,
                )
            )
        } else if (result is DeliveryReturnInResult.Logout) {
            // A logout on the receiving list takes precedence over anything from the original
            // side.
            DeliveryReturnInResult.Logout(result.message)
        } else if (accumulateRes is DeliveryReturnInResult.Logout) {
            DeliveryReturnInResult.Logout(accumulateRes.message)
        } else {
            // Neither side is a logout here and both are not lists, so at least one is an error.
            // The receiving list's error is preferred.
            DeliveryReturnInResult.DeliveryReturnInErr((result as? DeliveryReturnInResult.DeliveryReturnInErr ?: accumulateRes as DeliveryReturnInResult.DeliveryReturnInErr).errMsg)
        }
    }

    suspend fun getDeliveryReturnInList(
        startDate: String?,
        endDate: String?,
        branchId: String?
    ): Flow<DeliveryReturnInResult> {
        val url = NetUrl.finalNetUrl() + "MerchantAssistant/GetDeliveryReturnReceivingList"
        val request = OrderMasterReq().also {
            it.beginDate = startDate
            it.endDate = endDate
            it.branchNo = branchId
            // A blank operator id is sent as an empty string.
            it.operId = if (CommonUtils.isNullOrBlank(UserSession.getOperId())) "" else UserSession.getOperId()
        }

        val urlYuYue = NetUrl.finalNetUrl() + "MerchantAssistant/GetDeliveryReturnOrilist"
        val requestYuYue = OrderMasterReq().also {
            it.operId = if (!CommonUtils.isNullOrBlank(UserSession.getOperId())) UserSession.getOperId() else ""
            // The original-orders window ignores the caller's dates and branch.
            it.beginDate = Tools.getStartTime(30)
            it.endDate = Tools.getEndTime()
        }

        // combine waits for a first value from both flows; each emits once, so a single merged
        // result is produced.
        return combine(
            flow {
                val result = mApi.getOrderMaster(url, request)
                emit(result)
            }.catch { e ->
                e.printStackTrace()
                val http = HttpResult<List<MasterBean>>()
                http.message = ApiResultUtils.getHttpErrorMsg(e)
                emit(http)
            },
            getDeliveryReturnInOriginalList(urlYuYue, requestYuYue)
        ) { result, yuyue ->
            return@combine handleResult(result, yuyue)
        }.catch { e ->
            e.printStackTrace()
            // Catches exceptions thrown inside handleResult, such as a failed cast, and reports
            // them as an error result.
            return@catch emit(DeliveryReturnInResult.DeliveryReturnInErr(ApiResultUtils.getHttpErrorMsg(e)))
        }
    }


}
