/*
 * Loads and updates item class markers for fresh purchases through the fresh-purchase service, and
 * turns each raw HttpResult into a UI state object. Loading wraps one service response in a
 * single-value Flow and splits its DATA_1 list by ItemFlag into fresh and normal groups. Updating
 * returns a save state directly. Both paths use getMessage to fill errorMessage when the call does
 * not succeed.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting

import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.app.MyApplication
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.httpResult.HttpResult
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemClsResp
import com.garsavel.merchantassistant.net.response.FreshPurchaseItemclsReq
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class FreshPurchaseClsSettingRepository {

    /**
     * Uses the localized network-exception string when the response or its message is null or
     * blank, so the !! below is reached only with a non-blank message.
     */
    internal fun getMessage(response: HttpResult<*>?): String {
        return if (response?.message.isNullOrBlank()) {
            MyApplication.getApplication().getString(R.string.exception_network)
        } else {
            response!!.message!!
        }
    }

    /**
     *   获取生鲜采购存货标记
    */
    suspend fun getFreashPrBillItemCls(): Flow<FreshPurchaseClsState> {

        val request = CommonRequest("ma_pr_get_freashPrBill_ItemCls", Any())
        val service = FreshPurchaseService.create()
        // The service call runs before flowOf, so the request completes when this suspend function
        // runs, not when the flow is collected, and the flow emits exactly one state.
        return flowOf(service.getFreashPrBillItemCls(request, request.realUrl()))
            .map {
                if (HttpResult.succeed(it)) {
                    val list = (it.data as FreshPurchaseItemClsResp).DATA_1
                    // Each filter builds a new list, so each copy list is a separate instance from
                    // its working list. Items whose ItemFlag is neither "0" nor "1" land in no
                    // group.
                    FreshPurchaseClsState(
                        freshClsItems = list.filter { item -> item.ItemFlag == "0" }.toMutableList(),
                        copyFreshClsItems = list.filter { item -> item.ItemFlag == "0" }.toMutableList(),
                        normalClsItems = list.filter { item -> item.ItemFlag == 1.toString() }.toMutableList(),
                        copyNormalClsItems = list.filter { item -> item.ItemFlag == 1.toString() }.toMutableList()
                    )
                } else {
                    FreshPurchaseClsState(errorMessage = getMessage(it))
                }
            }
    }

    /**
     *  修改生鲜采购存货标记
     */
    suspend fun updateFreashPrBillItemCls(
        cls: String,
        flag: String,
        finishAty: Boolean
    ): FreshPurchaseClsSaveState {

        val request = CommonRequest("ma_pr_update_freashPrBill_ItemCls", FreshPurchaseItemclsReq(cls, flag))
        val service = FreshPurchaseService.create()
        return service.updateFreashPrBillItemCls(request, request.realUrl())
            .let {
                if (HttpResult.succeed(it)) {
                    // finishAty is passed through unchanged whether the save succeeds or fails.
                    FreshPurchaseClsSaveState(succeed = true, finishAty = finishAty)
                } else {
                    FreshPurchaseClsSaveState(succeed = false, errorMessage = getMessage(it), finishAty = finishAty)
                }
            }
    }


}
