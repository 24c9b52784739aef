package com.garsavel.merchantassistant.ui.mvvm.client_settle

import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.ktExt.handlerNoResult
import com.garsavel.merchantassistant.net.ktExt.handlerSingleDataResult
import com.garsavel.merchantassistant.net.request.BillList
import com.garsavel.merchantassistant.net.request.ClientApproveBillReq
import com.garsavel.merchantassistant.net.request.ClientBillCountResp
import com.garsavel.merchantassistant.net.request.ClientResetReq
import com.garsavel.merchantassistant.net.request.ClientSettleInsertReq
import com.garsavel.merchantassistant.net.request.ClientSettleReq
import com.garsavel.merchantassistant.net.service.ClientSettleService

/**
 * Every call wraps its body in a CommonRequest with a procedure name and sends it to that
 * request's realUrl().
 */
class ClientRepository {

    /**
     * The service is created on first use of api, not when the repository is built.
     */
    val api: ClientSettleService by lazy {
        ClientSettleService.create()
    }

    suspend fun checkBill(customerNo: String): ClientBillCountResp {
        val request = CommonRequest(
            procedureName = "ma_pr_get_customer_nopaybill",
            bodyRequest = ClientSettleReq(customerNo)
        )
        return handlerSingleDataResult(api.checkBill(request.realUrl(), request))
    }

    /**
     * Passes sheetNo along with customerNo, while checkBill sends customerNo alone.
     */
    suspend fun getBillList(customerNo: String, sheetNo: String): BillList {
        val request = CommonRequest(
            procedureName = "ma_pr_get_customer_paybill",
            bodyRequest = ClientSettleReq(customerNo, sheetNo)
        )
        // Unlike the other calls, this returns result.data directly without
        // handlerSingleDataResult.
        val result = api.getBillList(request.realUrl(), request)

        return result.data
    }

    suspend fun insertBill(clientSettleInsertReq: ClientSettleInsertReq): ClientBillCountResp {
        val request = CommonRequest(
            procedureName = "ma_pr_insert_customer_paybill",
            bodyRequest = clientSettleInsertReq
        )
        return handlerSingleDataResult(api.insertPayBill(request.realUrl(), request))
    }

    /**
     * resetBill and approveBill return nothing. Their responses only pass through handlerNoResult.
     */
    suspend fun resetBill(clientResetReq: ClientResetReq) {
        val request = CommonRequest(
            procedureName = "ma_pr_delete_customer_paybill",
            bodyRequest = clientResetReq
        )
        handlerNoResult(api.resetBill(request.realUrl(), request))
    }

    suspend fun approveBill(clientApproveBillReq: ClientApproveBillReq) {
        val request = CommonRequest(
            procedureName = "ma_pr_approve_customer_paybill",
            bodyRequest = clientApproveBillReq
        )
        handlerNoResult(api.approveBill(request.realUrl(), request))
    }
}
