/*
 * Turns intents set on two state flows into results for the delivery-in screen. Intents on
 * requestFlow fetch a dated list from the repository, showing the loading dialog first and turning
 * any failure into an error result. Intents on searchFlow filter a list the caller already holds
 * by a key.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryIn

import androidx.lifecycle.viewModelScope
import app.util.CommonUtils
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.bean.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * result is built once and searchResult builds a separate pipeline on each read; both are shared in
 * viewModelScope and started on first collection.
 */
class DeliveryInViewModel(private val repository: DeliveryInRepository) : BaseViewModel() {
    /**
     * Default is the starting value and is filtered out below, so nothing is fetched until a real
     * intent is set; as a StateFlow, setting an intent equal to the current one does not fire
     * again.
     */
    val requestFlow = MutableStateFlow<DeliveryInIntent>(DeliveryInIntent.Default)

    val searchFlow = MutableStateFlow<DeliveryInIntent>(DeliveryInIntent.Default)

    val result: SharedFlow<DeliveryInResult> = requestFlow.filter {
            it !is DeliveryInIntent.Default
        }.onEach {
            // show the loading dialog before each request
            _showDialog.postValue(LoadingState(true))
        }.flatMapLatest {
            // flatMapLatest cancels a request still in flight when a newer intent arrives, so only
            // the latest list reaches collectors.
            when (it) {
                is DeliveryInIntent.GetDeliveryInList
                -> getDeliveryReturnList(it.startDate, it.endDate, it.branchId,it.itemId, it.itemSubNo)

                else -> flowOf(DeliveryInResult.UnknownRequest)
            }.catch { e ->
                e.printStackTrace()
                // After an error is emitted, this pipeline keeps reading requestFlow.
                emit(DeliveryInResult.DeliveryInErr(ApiResultUtils.getHttpErrorMsg(e)))
            }
        }.shareIn(viewModelScope, SharingStarted.Lazily)

    private suspend fun getDeliveryReturnList(
        startDate: String,
        endDate: String,
        branchId: String?,
        itemId: String? = null,
        itemSubNo: String? = null
    ): Flow<DeliveryInResult> =
            repository.getDeliveryReturnInList(startDate, endDate, branchId,itemId, itemSubNo)

    /**
     * Only WEISHOUHUO orders can pass, and a blank branch name or key keeps them all; otherwise
     * the match ignores case, so key "ab" keeps sheet "AB001" but not "XAB01" unless the branch
     * name contains "AB".
     */
    private fun filter(masterBean: MasterBean, key: String): Boolean {
        if (masterBean.orderStatus == MasterBean.OrderStatus.WEISHOUHUO) {
            if (CommonUtils.isNullOrBlank(masterBean.branchName) || CommonUtils.isNullOrBlank(key)) {
                return true
            }
            return (masterBean.branchName.uppercase()
                .contains(key.uppercase()) || masterBean.sheetNo.uppercase().startsWith(key.uppercase()))
        }
        return false
    }

    val searchResult: SharedFlow<List<MasterBean>>
        get() = searchFlow.debounce(500L).filter { it is DeliveryInIntent.SearchSheetByKey }
            .flatMapLatest { request ->
                if (request is DeliveryInIntent.SearchSheetByKey) {
                    flowOf(request.list.filter { filter(it, request.key) })
                } else {
                    flowOf(listOf())
                }
            }.shareIn(viewModelScope, SharingStarted.Lazily)

}
