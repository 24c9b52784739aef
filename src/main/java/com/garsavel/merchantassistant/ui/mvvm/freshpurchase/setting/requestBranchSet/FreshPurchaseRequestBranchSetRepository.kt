/*
 * Loads and saves the branch item-class settings for fresh purchase bills through
 * FreshPurchaseService. The command name is chosen by ErpVersionType.isYunFan(). Loading wraps the
 * finished response in a one-item Flow of FreshPurchaseClsState. Saving returns a
 * FreshPurchaseClsSaveState directly. Both use getMessage to get the failure text.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.requestBranchSet

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemBranchReq
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemBranchSaveReq
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemClsResp
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsSaveState
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting.FreshPurchaseClsState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class FreshPurchaseRequestBranchSetRepository {

    /**
     * Returns the localized network-exception string when the response is null or its message is
     * null or blank.
     */
    internal fun getMessage(response: HttpResult<*>?): String {
         return response?.message?.takeIf { !it.isNullOrBlank() } ?: MyApplication.getApplication().getString(R.string.exception_network)
    }

    suspend fun getFreashPrBillItemCls(): Flow<FreshPurchaseClsState> {
        val request = CommonRequest(
            if (ErpVersionType.isYunFan()) "query_bill_branch_setting"
            else "ma_pr_get_freashPrBill_ItemCls",
            FreshPurchaseItemBranchReq(
                ItemClsFlag = "0"
            )
        )
        val response =
            FreshPurchaseService.create().getFreashPrBillItemBranch(request, request.realUrl())
        // The request has already run when this function is called, not when the flow is
        // collected, so the flow emits exactly one value built from that response.
        return flowOf(response).map { it ->
            if (HttpResult.succeed(it)){
                (it.data as FreshPurchaseItemClsResp).DATA_1.let {
                    // Items with ItemFlag "2" fill the first two lists and items with "3" fill the
                    // last two. Each pair holds two separate lists with the same content. Items
                    // with any other flag are dropped.
                    FreshPurchaseClsState(it.filter { it.ItemFlag == "2" }.toMutableList(),it.filter { it.ItemFlag == "2" }.toMutableList(),
                        it.filter { it.ItemFlag == "3" }.toMutableList(),it.filter { it.ItemFlag == "3" }.toMutableList())
                }
            } else {
                FreshPurchaseClsState(errorMessage = getMessage(it))
            }
        }

    }

    suspend fun updateFreashPrBillItemCls(
        combine: String,
        separate: String,
        finishAty: Boolean
    ): FreshPurchaseClsSaveState {
        // combine goes into ItemClsNos and separate into ItemClsNoOthers, with ItemClsFlag fixed
        // at "0" as in the load request.
        val request = CommonRequest(
            if (ErpVersionType.isYunFan()) "update_bill_branch_setting"
            else "ma_pr_update_freashPrBill_ItemCls",
            FreshPurchaseItemBranchSaveReq(
                ItemClsFlag = "0",
                ItemClsNos = combine,
                ItemClsNoOthers = separate
            )
        )
        val response = FreshPurchaseService.create().updateFreashPrBillItemBranch(request, request.realUrl())
        return if (HttpResult.succeed(response))
            // finishAty is passed through unchanged on both success and failure.
            FreshPurchaseClsSaveState(succeed = true, finishAty = finishAty)
        else
            FreshPurchaseClsSaveState(succeed = false, errorMessage = getMessage(response), finishAty = finishAty)
    }
}
