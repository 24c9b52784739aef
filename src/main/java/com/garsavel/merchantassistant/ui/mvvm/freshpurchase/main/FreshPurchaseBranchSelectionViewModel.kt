/*
 * Fetches the branch item list for one bill item, supplier and wave, and publishes the outcome as
 * a FreshPurchaseBranchSelectionState through LiveData. Each load call first posts Loading, then
 * queries the service inside launch. A success becomes Loaded, a logout result becomes Logout with
 * the server message, and any other result throws CodeException inside the coroutine.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.exception.CodeException
import com.garsavel.merchantassistant.net.service.FreshPurchaseService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils

class FreshPurchaseBranchSelectionViewModel : BaseViewModel() {
    private val api = FreshPurchaseService.create()
    private val _state = MutableLiveData<FreshPurchaseBranchSelectionState>()
    val state: LiveData<FreshPurchaseBranchSelectionState> = _state

    fun load(
        sheetNo: String,
        itemId: String,
        supId: String,
        waveNo: String
    ) {
        // This is set before the coroutine starts, so observers see Loading straight away, even
        // when load is called again.
        _state.value = FreshPurchaseBranchSelectionState.Loading
        launch {
            val request = CommonRequest(
                "ma_pr_get_freashPrBill_purchaseBranchItemList",
                FreshPurchaseBranchSelectionQueryRequest(
                    sheetNo,
                    itemId,
                    supId,
                    waveNo
                )
            )
            // The endpoint URL is taken from the request itself and sent together with the request
            // body.
            val result = api.getFreshPrBillPurchaseBranchItemList(request.realUrl(), request)
            when {
                ApiResultUtils.isSucceeded(result) -> {
                    // Only the first list entry is used. A null or empty list still gives Loaded,
                    // holding a response built from the requested itemId and supId, so the screen
                    // never waits on an empty result.
                    val data = result.data.list
                    _state.value = FreshPurchaseBranchSelectionState.Loaded(
                        data?.firstOrNull() ?: FreshPurchaseBranchSelectionResponse(
                            itemId,
                            supId
                        )
                    )
                }

                ApiResultUtils.isLogout(result) ->
                    _state.value = FreshPurchaseBranchSelectionState.Logout(result.Message)

                else -> throw CodeException(result)
            }
        }
    }

}
