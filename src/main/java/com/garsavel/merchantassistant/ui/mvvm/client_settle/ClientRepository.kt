/*
 * Wraps the customer settlement API. Each method builds a CommonRequest that names one procedure
 * with its parameters, sends it to the URL from realUrl(), and unwraps the response with a ktExt
 * handler. The single-data, value and no-result handlers match what each call returns. The five
 * calls check for unpaid bills, list bills, insert a bill, delete a bill and approve a bill. All
 * of them are suspend functions, so callers must run them from a coroutine.
 */
package com.garsavel.merchantassistant.ui.mvvm.client_settle

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerResultValue
import com.garsavel.merchantassistant.net.ktExt.handlerSingleDataResult
import com.garsavel.merchantassistant.net.request.BillList
import com.garsavel.merchantassistant.net.request.ClientApproveBillReq
import com.garsavel.merchantassistant.net.request.ClientBillCountResp
import com.garsavel.merchantassistant.net.request.ClientResetReq
import com.garsavel.merchantassistant.net.request.ClientSettleInsertReq
import com.garsavel.merchantassistant.net.request.ClientSettleReq
import com.garsavel.merchantassistant.net.service.ClientSettleService

class ClientRepository {

    /**
     * The service is created on first use and then reused by every call on this repository
     * instance.
     */
    val api: ClientSettleService by lazy {
        ClientSettleService.create()
    }

    suspend fun checkBill(customerNo: String): ClientBillCountResp {
        val request = CommonRequest(
            ProName = "ma_pr_get_customer_nopaybill",
            params = ClientSettleReq(customerNo)
        )
        return api.checkBill(request.realUrl(), request).handlerSingleDataResult()
    }

    /**
     * Unlike checkBill, this also sends sheetNo in ClientSettleReq.
     */
    suspend fun getBillList(customerNo: String, sheetNo: String): BillList {
        val request = CommonRequest(
            ProName = "ma_pr_get_customer_paybill",
            params = ClientSettleReq(customerNo, sheetNo)
        )
        // Like the other calls, this checks the response status, here through
        // handlerResultValue, as Data is the BillList itself.
        val result = api.getBillList(request.realUrl(), request)

        return result.handlerResultValue()
    }

    /**
     * Returns the same type as checkBill and unwraps it with the same handler.
     */
    suspend fun insertBill(clientSettleInsertReq: ClientSettleInsertReq): ClientBillCountResp {
        val request = CommonRequest(
            ProName = "ma_pr_insert_customer_paybill",
            params = clientSettleInsertReq
        )
        return api.insertPayBill(request.realUrl(), request).handlerSingleDataResult()
    }

    suspend fun resetBill(clientResetReq: ClientResetReq) {
        val request = CommonRequest(
            ProName = "ma_pr_delete_customer_paybill",
            params = clientResetReq
        )
        // The call is made only for its effect, so nothing is returned to the caller.
        api.resetBill(request.realUrl(), request).handlerNoResult()
    }

    suspend fun approveBill(clientApproveBillReq: ClientApproveBillReq) {
        val request = CommonRequest(
            ProName = "ma_pr_approve_customer_paybill",
            params = clientApproveBillReq
        )
        api.approveBill(request.realUrl(), request).handlerNoResult()
    }
}
