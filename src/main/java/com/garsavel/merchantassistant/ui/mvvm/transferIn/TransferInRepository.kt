/*
 * Loads the transfer-in orders for a branch by merging two server calls into one result stream.
 * getTransferInList builds one request for transfer-in orders and one for outgoing original
 * orders. Each request runs in its own flow, and a failed request becomes a message-only result
 * instead of an exception. The two flows are zipped, and handleResult merges them into a single
 * TransferInList with per-status counts, or returns a Logout or error result. When
 * ErpVersionType.isYunFanOrYuYun() is true, the second source is replaced by an empty list.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn

import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.request.OrderMasterReq
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.SHIXIAO
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.WEIRUKU
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.WEISHENHE
import com.garsavel.merchantassistant.net.response.MasterBean.OrderStatus.YISHENHE
import com.garsavel.merchantassistant.net.service.DeliveryBusinessService
import com.garsavel.merchantassistant.net.service.TransferBusinessService
import com.garsavel.merchantassistant.net.url.NetUrl
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.util.Tools
import io.reactivex.exceptions.UserSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.zip
import app.util.CommonUtils

class TransferInRepository {

    /**
     * Serves only the outgoing original-order call; mApi serves the transfer-in list call.
     */
    private val mOriginalApi = DeliveryBusinessService.create()

    private val mApi = TransferBusinessService.create()


    /**
     * Stands in for the outgoing-order source, so the merged list holds only transfer-in orders
     * and its WEIRUKU count becomes 0.
     */
    private fun emptyDeliveryReturnList(): Flow<TransferInResult> {
        val list = TransferInResult.TransferInList(
            mutableListOf(), mutableMapOf()
        )
        return flowOf(list)
    }

    /**
     * Prefers the result's message, then extInfo, then a fixed text; a null response gets its own
     * text.
     */
    private fun getMessage(response: HttpResult<*>?): String {
        return if (response != null) {
            response.getMessage() ?: response.extInfo ?: "no error message"
        } else {
            "httpResult is null"
        }
    }


    private suspend fun getTransferInOriginalList(
        url: String,
        request: OrderMasterReq
    ): Flow<TransferInResult> = if (ErpVersionType.isYunFanOrYuYun()) {
        emptyDeliveryReturnList()
    } else {
        // The first catch turns a failed request into an HttpResult carrying only an error
        // message, which is then mapped like any server reply. The second catch covers exceptions
        // thrown while mapping.
        flow { emit(mOriginalApi.getOriginalOrder(url, request)) }.catch { ex ->
            ex.printStackTrace()
            val result = HttpResult<List<MasterBean>>()
            result.setMessage(ApiResultUtils.getHttpErrorMsg(ex))
            emit(result)
        }.map { handleDeliveryInResult(it) }.catch {
            it.printStackTrace()
            emit(TransferInResult.TransferInErr(ApiResultUtils.getHttpErrorMsg(it)))
        }
    }

    /**
     * A success gets an empty status map; the counts are filled only in handleResult. A logout is
     * checked before the generic error.
     */
    fun handleDeliveryInResult(result: HttpResult<List<MasterBean>>): TransferInResult {
        return if (ApiResultUtils.isSucceeded(result)) {
            val list = result.getData().toMutableList()
            val statusMap: MutableMap<MasterBean.OrderStatus, Int> = mutableMapOf()
            TransferInResult.TransferInList(list, statusMap)
        } else if (ApiResultUtils.isLogout(result)) {
            TransferInResult.Logout(result.getMessage())
        } else {
            val errMsg = getMessage(result)
            TransferInResult.TransferInErr(errMsg)
        }
    }

    private fun handleResult(
        t1: HttpResult<List<MasterBean>>,
        result2: TransferInResult
    ): TransferInResult {
        val result = handleDeliveryInResult(t1)
        // Lists are merged only when both sides succeeded. Otherwise a logout on either side wins,
        // with the first side checked first, before any error.
        if (result is TransferInResult.TransferInList && result2 is TransferInResult.TransferInList) {
            var unapprovedCount = 0
            var approvedCount = 0
            result.list.forEach { masterBean ->
                masterBean.title = masterBean.getBranchName()
                // For example, flags "0", "1", "1", "9" give WEISHENHE 1 and YISHENHE 2. A "9"
                // order is marked but not counted, and any other flag leaves the status unchanged.
                when (masterBean.approveFlag) {
                    "0" -> {
                        unapprovedCount++
                        masterBean.setOrderStatus(WEISHENHE)
                    }

                    "1" -> {
                        approvedCount++
                        masterBean.setOrderStatus(YISHENHE)
                    }

                    "9" -> masterBean.setOrderStatus(SHIXIAO)
                }
            }
            // Outgoing orders are shown from the receiving side, so the two branches swap places
            result2.list.forEach { masterBean ->
                val idDb = masterBean.branchIdDb
                masterBean.branchIdDb = masterBean.branchId
                masterBean.branchId = idDb

                val branchNameDb = masterBean.branchNameDb
                masterBean.branchNameDb = masterBean.branchName
                masterBean.branchName = branchNameDb

                // Every outgoing order is forced to approved and not-yet-received, and its count
                // is simply the list size.
                masterBean.approveFlag = "1"
                masterBean.setOrderStatus(WEIRUKU)
            }
            // Transfer-in orders come first, followed by the outgoing orders.
            val list = (result.list).plus(result2.list).toMutableList()
            val statusMap = hashMapOf(
                WEIRUKU to result2.list.size,
                WEISHENHE to unapprovedCount,
                YISHENHE to approvedCount
            )
            return TransferInResult.TransferInList(list, statusMap)
        }

        if (result is TransferInResult.Logout) {
            return TransferInResult.Logout(result.message)
        }

        if (result2 is TransferInResult.Logout) {
            return TransferInResult.Logout(result2.message)
        }

        // Reached only when neither side is a list pair or a logout, so the first side's error
        // message is used if it has one, otherwise the second side's.
        val err = ((result as? TransferInResult.TransferInErr) ?: (result2 as TransferInResult.TransferInErr)).errMsg
        return TransferInResult.TransferInErr(err)
    }


    suspend fun getTransferInList(
        startDate: String,
        endDate: String,
        branchId: String?,
        branchIdDb: String?,
    ): Flow<TransferInResult> {
        val url = NetUrl.finalNetUrl() + "MerchantAssistant/GetTransferinList"
        val req = OrderMasterReq().apply {
            beginDate = startDate
            this.endDate = endDate
            // Blank branch filters are left unset rather than sent as empty values.
            if (CommonUtils.isNotBlank(branchId)) {
                this.branchId = branchId
            }
            if (CommonUtils.isNotBlank(branchIdDb)) {
                this.branchIdDb = branchIdDb
            }
            this.operId = UserSession.getOperId()
        }

        val url2 = NetUrl.finalNetUrl() + "MerchantAssistant/GetTransferoutOrilist"
        val req2 = OrderMasterReq().apply {
            // A blank operator id is sent as an empty string.
            operId = if (CommonUtils.isNullOrBlank(UserSession.getOperId())) "" else UserSession.getOperId()
            beginDate = Tools.getStartTime(30)
            this.endDate = Tools.getEndTime()
        }

        val apiFlow = flow { emit(mApi.getTransferInList(url, req)) }.catch {
            it.printStackTrace()
            val result = HttpResult<List<MasterBean>>()
            result.setMessage(ApiResultUtils.getHttpErrorMsg(it))
            emit(result)
        }

        val originalFlow = getTransferInOriginalList(url2, req2)

        // zip pairs emissions one to one, and each source emits once, so exactly one merged result
        // comes out. The final catch turns exceptions from handleResult into an error result.
        return apiFlow.zip(originalFlow) { result1, result2 ->
            handleResult(result1, result2)
        }.catch {
            it.printStackTrace()
            emit(TransferInResult.TransferInErr(ApiResultUtils.getHttpErrorMsg(it)))
        }
    }

}
