/*
 * Builds one delivery-in result for the UI by merging two order lists fetched through the same
 * service. getDeliveryReturnInList starts a getOrderMaster request and, through
 * getDeliveryReturnInOriginalList, a getOriginalOrder request. It then pairs their results with
 * combine, and handleResult sets each order's status and counts them per status. Request and
 * mapping errors are caught and turned into messages or DeliveryInErr values, so callers receive
 * results instead of a failed flow.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInResult.DeliveryInErr
import com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInResult.DeliveryInList
import com.garsavel.merchantassistant.ui.mvvm.deliveryIn.DeliveryInResult.Logout
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.Tools
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import util.StringUtil

/**
 * 配送中应收仓库
 */
class DeliveryInRepository {
    private val mApi = GlobeUtil.api.deliveryBusinessService

    private fun emptyDeliveryReturnList(): Flow<DeliveryInResult> {
        return flowOf(DeliveryInList(arrayListOf(), mutableMapOf()))
    }

    private suspend fun getDeliveryReturnInOriginalList(url: String, request: OrderMasterReq): Flow<DeliveryInResult> {
        // On these ERP versions no request is made; the empty list passes through handleResult as
        // a success, so only the first list's orders appear and the WEISHOUHUO count is 0.
        if (ErpVersionType.isYunFanOrYuYun()) {
            return emptyDeliveryReturnList()
        }
        return flow { emit(mApi.getOriginalOrder(url, request)) }
            .catch { exception ->
                exception.printStackTrace()
                // Turns a thrown request error into an HttpResult holding its message, so it goes
                // through the same handling as a server response.
                emit(HttpResult<List<MasterBean>>().apply { message = ApiResultUtils.getHttpErrorMsg(exception) })
            }.map {
                handleDeliveryInResult(it)
            }.catch {
                it.printStackTrace()
                // Catches anything thrown while mapping the response and emits it as
                // DeliveryInErr.
                emit(DeliveryInErr(ApiResultUtils.getHttpErrorMsg(it)))
            }
    }

    private fun getMessage(response: HttpResult<*>?): String {
        return response?.run {
            // Prefers message, then extInfo; a null response gives its own text.
            message ?: extInfo ?: "no error message"
        } ?: "httpResult is null"
    }

    private fun handleDeliveryInResult(result: HttpResult<List<MasterBean>>): DeliveryInResult {
        return when {
            // Success is checked before logout; any other response becomes an error with
            // getMessage's text.
            ApiResultUtils.isSucceeded(result) -> DeliveryInList(result.data.toMutableList(), mutableMapOf())
            ApiResultUtils.isLogout(result) -> Logout(result.message)
            else -> DeliveryInErr(getMessage(result))
        }
    }

    private fun handleResult(
        t1: HttpResult<List<MasterBean>>,
        result2: DeliveryInResult
    ): DeliveryInResult {
        val result = handleDeliveryInResult(t1)
        // Orders are merged only when both sides are lists; otherwise a Logout on either side wins
        // over an error, checking the first list first.
        if (result is DeliveryInList && result2 is DeliveryInList) {
            var count1 = 0
            var count2 = 0
            result.list.apply {
                forEach {
                    // For example, flags 0, 0, 1 and 9 give count1 = 2 and count2 = 1; the "9"
                    // order is marked SHIXIAO but not counted, and other flags keep their current
                    // status.
                    when (it.approveFlag) {
                        "0" -> {
                            count1++
                            it.orderStatus = OrderStatus.WEISHENHE
                        }
                        "9" -> {
                            it.orderStatus = OrderStatus.SHIXIAO
                        }
                        "1" -> {
                            count2++
                            it.orderStatus = OrderStatus.YISHOUHUO
                        }
                    }
                }
            }
            result2.list.apply {
                forEach {
                    it.run {
                        // swap the branch with its db counterpart
                        branchId = branchIdDb.also { branchIdDb = branchId }
                        branchName = branchNameDb.also { branchNameDb = branchName }
                        // Every original order is forced to approveFlag "1" and WEISHOUHUO,
                        // changing the MasterBean objects in place.
                        approveFlag = "1"
                        orderStatus = OrderStatus.WEISHOUHUO
                    }
                }
            }
            // First-list orders come before original ones, and the WEISHOUHUO count is simply the
            // original list's size; SHIXIAO has no count entry.
            return DeliveryInList(
                (result.list + result2.list).toMutableList(),
                hashMapOf(
                    OrderStatus.WEISHOUHUO to result2.list.size,
                    OrderStatus.WEISHENHE to count1,
                    OrderStatus.YISHOUHUO to count2
                )
            )
        } else if (result is Logout) {
            return Logout(result.message)
        } else if (result2 is Logout) {
            return Logout(result2.message)
        } else {
            // The first side's error is preferred when both failed.
            return DeliveryInErr(((result as? DeliveryInErr) ?: (result2 as DeliveryInErr)).errMsg)
        }
    }

    suspend fun getDeliveryReturnInList(
        startDate: String,
        endDate: String,
        branchId: String?,
        itemId: String? = null,
        itemSubNo: String? = null
    ): Flow<DeliveryInResult> {
        /*配送退货数据*/
        val url = "${NetUrl.finalNetUrl()}MerchantAssistant/GetDeliveryReceivingList"
        val body = OrderMasterReq().apply {
            beginDate = startDate
            this.endDate = endDate
            this.branchNo = branchId
            // Item filters are set only when given, otherwise the request keeps its defaults.
            itemId?.run { this@apply.itemId = itemId }
            itemSubNo?.run { this@apply.itemSubNo = itemSubNo }
            // An empty operator id is sent as "".
            operId = if (StringUtil.isEmpty(UserSession.getOperId())) "" else UserSession.getOperId()
        }

        val url2 =
            "${NetUrl.finalNetUrl()}MerchantAssistant/GetDeliveryOrilist"
        val body2 = OrderMasterReq().apply {
            operId = if (!StringUtil.isEmpty(UserSession.getOperId())) UserSession.getOperId() else ""
            // The second request ignores the caller's dates and branch, using the range from
            // Tools; only the operator id is shared.
            beginDate = Tools.getStartTime(30)
            this.endDate = Tools.getEndTime()
        }
        val listFlow = flow {
            emit(mApi.getOrderMaster(url, body))
        }.catch {
            it.printStackTrace()
            emit(HttpResult<List<MasterBean>>().apply { message = ApiResultUtils.getHttpErrorMsg(it) })
        }
        val originalFlow = getDeliveryReturnInOriginalList(url2, body2)
        // Each source emits once, so combine produces a single merged result after both requests
        // finish.
        return listFlow.combine(originalFlow) { result, result2 ->
            handleResult(result, result2)
        }.catch {
            // Catches exceptions thrown while merging, so the flow still ends with an error
            // result.
            it.printStackTrace()
            emit(DeliveryInErr(ApiResultUtils.getHttpErrorMsg(it)))
        }
    }

}
