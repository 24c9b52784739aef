/*
 * Turns intents pushed into two state flows into shared result streams for a delivery-return-in
 * screen. Request intents post a loading state, then run the repository query and emit its result
 * or an error message. Search intents are debounced and filter a list of MasterBean that the
 * intent carries, with no network call. Both outputs are shared in viewModelScope and start only
 * when first collected.
 */
package com.garsavel.merchantassistant.ui.mvvm.deliveryReturnIn

import androidx.lifecycle.viewModelScope
import app.util.CommonUtils
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.bean.LoadingState
import kotlinx.coroutines.ExperimentalCoroutinesApi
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

@ExperimentalCoroutinesApi
class DeliveryReturnInViewModel(private val repository: DeliveryReturnInRepository) : BaseViewModel() {

    /**
     * Setting requestFlow feeds getResult and setting searchFlow feeds getSearchResult; both
     * pipelines filter out the Default seed.
     */
    val requestFlow = MutableStateFlow<DeliveryReturnInIntent>(DeliveryReturnInIntent.Default)
    val searchFlow = MutableStateFlow<DeliveryReturnInIntent>(DeliveryReturnInIntent.Default)

    private var result: SharedFlow<DeliveryReturnInResult>? = null

    fun getResult(): SharedFlow<DeliveryReturnInResult> {
        // The first call builds the shared flow and later calls reuse it. The Default seed is
        // dropped, so no request is sent before the first real intent.
        return result ?: requestFlow.filter { it !is DeliveryReturnInIntent.Default }
            .onEach {
                // The loading state is posted for each accepted intent before its query starts,
                // even if a newer intent later cancels that query.
                _showDialog.postValue(LoadingState(true))
            }.flatMapLatest {
                (if (it is DeliveryReturnInIntent.GetDeliveryReturnInList) {
                    // flatMapLatest cancels this query when a newer intent arrives, so only the
                    // latest date range's result is emitted.
                    getDeliveryReturnList(it.startDate, it.endDate, it.branchId)
                } else {
                    flowOf(DeliveryReturnInResult.UnknownRequest)
                }).catch {
                    it.printStackTrace()
                    // After this error result the chain keeps handling later intents.
                    emit(DeliveryReturnInResult.DeliveryReturnInErr(ApiResultUtils.getHttpErrorMsg(it)))
                }
            }
            .shareIn(viewModelScope, SharingStarted.Lazily).also { result = it }
    }

    /**
     * Unlike getResult, each call builds a separate shared flow with its own debounce timer.
     */
    fun getSearchResult(): SharedFlow<List<MasterBean>> {
        return searchFlow
            .debounce(500)//设置操作时间间隔为500ms
            .filter { (it is DeliveryReturnInIntent.SearchSheetByKey) }
            .flatMapLatest {
                if (it is DeliveryReturnInIntent.SearchSheetByKey) {
                    val list = it.list
                    flowOf(list.filter { masterBean ->
                        filter(masterBean, it.key)
                    })
                } else {
                    flowOf(listOf())
                }
            }.shareIn(viewModelScope, SharingStarted.Lazily)
    }

    /**
     * Only WEISHOUHUO orders can pass. If the key or branchName is blank, every such order passes.
     * Otherwise an order matches, ignoring case, when branchName contains the key or sheetNo
     * starts with it. For example, key "ab" matches sheetNo "AB123" but not sheetNo "XAB1".
     */
    private fun filter(masterBean: MasterBean, key: String):Boolean{
        if (masterBean.orderStatus == MasterBean.OrderStatus.WEISHOUHUO){//未收领
            if (!CommonUtils.isNullOrBlank(masterBean.branchName) && !CommonUtils.isNullOrBlank(key)){
                if (masterBean.branchName.uppercase().contains(key.uppercase()) || masterBean.sheetNo.uppercase().startsWith(key.uppercase())){
                    return true
                }
            }else{
                return true
            }
        }
        return false
    }

    /**
     * Errors thrown while the repository flow is collected reach the catch in getResult.
     */
    private suspend fun getDeliveryReturnList(
        startDate: String,
        endDate: String,
        branchId: String?
    ): Flow<DeliveryReturnInResult> =
        repository.getDeliveryReturnInList(startDate, endDate, branchId)
}
