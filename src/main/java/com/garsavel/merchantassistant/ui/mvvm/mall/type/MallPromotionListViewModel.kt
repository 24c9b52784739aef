/*
 * Turns promotion-type load requests into observable results. The activity writes an event into
 * requestFlow; the pipeline behind result shows loading, fetches the list from the repository, and
 * turns any thrown error into a Failure, all exposed as LiveData.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.type

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.PromotionSheetTypeRequest
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach

class MallPromotionListViewModel(private val repository: MallPromotionListRepository) : BaseViewModel() {
    /**
     * Starts at Default, which the filter drops, so nothing loads until the activity sets a real
     * event.
     */
    val requestFlow = MutableStateFlow<IntentEvent>(IntentEvent.Default)
    val result: LiveData<PromotionTypeResult> = requestFlow
            .filter { it !is IntentEvent.Default }
            .onEach { showLoading() }
            .flatMapLatest { request ->
                when (request) {
                    is IntentEvent.LoadPromotionTypeList -> getMallPromotionTypeList(request.request)
                    else -> flowOf(PromotionTypeResult.UnknownRequest("未知请求，可以忽略"))
                }
            }
            .catch {
                it.printStackTrace()
                // The exception becomes a Failure with a readable message instead of crashing the
                // collector.
                emit(PromotionTypeResult.Failure(ApiResultUtils.getHttpErrorMsg(it)))
            }
            .asLiveData()

    private suspend fun getMallPromotionTypeList(request: PromotionSheetTypeRequest): Flow<PromotionTypeResult> {
        val commonRequest = CommonRequest("ma_pr_get_promotion_sheettype_WholeSale", request)
        return repository.getMallTypeList(commonRequest)
    }
}
