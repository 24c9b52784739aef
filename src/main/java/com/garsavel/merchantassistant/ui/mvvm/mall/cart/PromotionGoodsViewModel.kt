/*
 * Turns intent events set on a state flow into promotion cart results shared with the UI. Each
 * non-default event shows loading; a LoadList event is sent to the repository under a fixed action
 * name, and other events give an unknown-request result. Exceptions become a failure result
 * holding an HTTP error message.
 */
package com.garsavel.merchantassistant.ui.mvvm.mall.cart

import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.request.PromotionShopCartReq
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.ui.adapter.AdapterHelpers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class PromotionGoodsViewModel(private val repository: PromotionGoodsRepository) : BaseViewModel() {
    /**
     * Starts at Default, which result filters out, so nothing loads until a caller sets another
     * event.
     */
    val requestFlow = MutableStateFlow<IntentEvent>(IntentEvent.Default())
    
    suspend fun getPromotionList(request: PromotionShopCartReq): Flow<PromotionGoodsResult> {
        return repository.getMallShopCart(CommonRequest("ma_pr_get_ShoppingCar_promotion_WholeSale", request))
    }

    /**
     * Eagerly sharing starts collection at once in viewModelScope with no replay, so collectors
     * only see results emitted after they subscribe.
     */
    val result: SharedFlow<PromotionGoodsResult> =
        requestFlow
            .filter { it !is IntentEvent.Default }
            // show the loading dialog before each request
            .onEach { showLoading() }
            .flatMapLatest {
                // flatMapLatest cancels a list load still running when a newer event arrives.
                when (it) {
                    is IntentEvent.LoadList -> getPromotionList(it.request)
                    else -> flowOf(PromotionGoodsResult.UnknownRequest)
                }
            }
            .catch {
                it.printStackTrace()
                emit(PromotionGoodsResult.PromotionGoodsFailure(ApiResultUtils.getHttpErrorMsg(it)))
            }
            .shareIn(viewModelScope, SharingStarted.Eagerly)

}
