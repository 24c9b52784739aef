/*
 * Turns detail-request intents into one shared stream of results: each intent other than Default,
 * put into requestFlow, shows the loading dialog and is switched to the repository's flow for that
 * sheet and item. Exceptions from the chain become an error result, and the stream runs eagerly in
 * viewModelScope.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail

import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.request.OrderDetaiReq
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.bean.LoadingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class FreshPurchaseItemDetailViewModel(private val repository: FreshPurchaseItemDetailRepository) :
    BaseViewModel() {

    /**
     * Starts at Default, which the pipeline filters out, so no request runs until a real intent is
     * set; a StateFlow does not re-emit a value equal to its current one.
     */
    val requestFlow = MutableStateFlow<FreshPurchaseItemDetailIntent>(FreshPurchaseItemDetailIntent.Default)

    suspend fun getCpreportItemDetail(sheet_no: String, ItemId: String) =
        repository.getCpreportItemDetail(OrderDetaiReq().apply {
            this.sheet_no = sheet_no
            this.ItemId = ItemId
        })

    // One shared pipeline, built once with the view model.
    val result =
        requestFlow
            .filter { it !is FreshPurchaseItemDetailIntent.Default }.onEach {
                // Posted for every accepted intent before its request starts.
                _showDialog.postValue(LoadingState(true))
            }
            .flatMapLatest {
                // flatMapLatest cancels the previous request's flow when a newer intent arrives.
                when (it) {
                    is FreshPurchaseItemDetailIntent.GetCpreportItemDetail -> getCpreportItemDetail(
                        sheet_no = it.sheetNo, ItemId = it.itemId
                    )
                    else -> flowOf(FreshPurchaseItemDetailResult.UnknownRequest)
                }
            }

            .catch { throwable ->
                throwable.printStackTrace()
                // The shared flow keeps no replay, so results emitted while nothing collects are
                // not delivered later.
                emit(FreshPurchaseItemDetailResult.GetCpreportItemDetailErr(ApiResultUtils.getHttpErrorMsg(throwable)))

            }.shareIn(viewModelScope, SharingStarted.Eagerly)

}
