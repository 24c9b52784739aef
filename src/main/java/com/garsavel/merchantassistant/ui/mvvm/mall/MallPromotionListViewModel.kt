/*
 * Maps each request event placed in requestFlow to the matching repository flow and shares what
 * that flow emits through result. Default is the starting value and is filtered out, so nothing
 * runs until a real event is set. flatMapLatest cancels a request still in progress when a newer
 * event arrives. Loading is shown before each request starts.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall

import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.service.PromotionService
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.mvvm.marketing.PromotionResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

/**
 * 商城促销单列表：查询、删除、终止。界面把请求放进 requestFlow，结果从 result 收。
 */
class MallPromotionListViewModel(private val repository: MallPromotionListRepository) : BaseViewModel() {
    /**
     * As a StateFlow it emits nothing when set to a value equal to the current one, so the same
     * event set twice in a row is handled once.
     */
    val requestFlow = MutableStateFlow<IntentEvent>(IntentEvent.Default())

    val result: SharedFlow<PromotionResult> = requestFlow
        .filter { it !is IntentEvent.Default }
        .onEach { showLoading() }
        .flatMapLatest { event ->
            when (event) {
                is IntentEvent.LoadList -> repository.getPromotionList(CommonRequest(PromotionService.GetMallPromotionList, event.request))
                is IntentEvent.DeletePromotion -> repository.deletePromotion(CommonRequest(PromotionService.DeleteMallPromotionColumn, event.request))
                is IntentEvent.DiscardPromotion -> repository.discardPromotion(CommonRequest(PromotionService.DiscardMallPromotionColumn, event.request))
                else -> flowOf(PromotionResult.UnknownRequest("未知请求，可以忽略"))
            }
        }
        .catch {
            // Any exception from the chain becomes a Failure carrying getHttpErrorMsg's text,
            // after the stack trace is printed.
            it.printStackTrace()
            emit(PromotionResult.Failure(ApiResultUtils.getHttpErrorMsg(it)))
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly)
}
