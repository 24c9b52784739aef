/*
 * Turns vip queries into a shared stream of query states: queryVipList checks the stored login
 * code and card number, then emits a trimmed intent, while result shows loading per intent, runs
 * the repository flow and shares its states.
 */
package com.garsavel.merchantassistant.ui.mvvm.vip

import config.YouShuConfig
import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.ext.showShortToast
import app.util.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class VipQueryViewModel(private val repository: VipQueryRepository) : BaseViewModel() {
    /**
     * Has no replay buffer, so intents emitted before result has a collector are dropped.
     */
    private val _requestFlow = MutableSharedFlow<VipQueryIntent>()

    val result: Flow<VipQueryState> = _requestFlow.onEach {
        showLoading()
    }.flatMapLatest {
        getVipList(it.cardNo, it.manualInput)
    }.catch {
        it.printStackTrace()
        // A failure becomes an Error state, with a fixed fallback text when the exception has no
        // message.
        emit(VipQueryState.Error(it.message ?: "未知错误"))
    }.shareIn(
        viewModelScope,
        SharingStarted.Lazily
    )

    private suspend fun getVipList(
        cardNo: String,
        manualInput: Int
    ): Flow<VipQueryState> {
        return repository.getVipList(cardNo,manualInput)
    }

    fun queryVipList(cardNo:String?,manualInput:Int){
        // No stored login information: the session has to be renewed first
        if (CommonUtils.isNullOrBlank(YouShuConfig.getLoginCode())){
            showShortToast("有数登录信息已过期，或店务通未配置享钱，请重新登录")
            return
        }
        // A blank card number is ignored without any toast.
        if (CommonUtils.isNullOrBlank(cardNo)){
            return
        }
        viewModelScope.launch {
            _requestFlow.emit(VipQueryIntent(cardNo!!.trim(),manualInput))
        }
    }
}
