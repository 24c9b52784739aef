/*
 * Turns TransferInIntent values pushed into requestFlow into one shared stream of
 * TransferInResult. Each non-Default intent posts a loading state, then runs its repository query,
 * and a newer intent cancels a query still running. Errors become TransferInErr inside the
 * per-request flow, so the outer stream survives them.
 */
package com.garsavel.merchantassistant.ui.mvvm.transferIn

import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import com.garsavel.merchantassistant.bean.LoadingState

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn

class TransferInViewModel(private val repository: TransferInRepository) : BaseViewModel() {

    /**
     * Callers set value here to request data. Because GetTransferInList is not a data class, a new
     * instance with the same dates still counts as a change and is emitted.
     */
    val requestFlow: MutableStateFlow<TransferInIntent> =
        MutableStateFlow(TransferInIntent.Default)

    private suspend fun getTransferInList(
        startDate: String,
        endDate: String,
        branchId: String?,
        branchIdDb: String?
    ): Flow<TransferInResult> {
        return repository.getTransferInList(startDate, endDate, branchId, branchIdDb)
    }

    /**
     * Holds the flow built by getResult.
     */
    private var result: SharedFlow<TransferInResult>? = null

    // The first call builds the shared flow and later calls reuse it.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getResult(): SharedFlow<TransferInResult> {
        // shareIn with Lazily starts collecting on the first subscriber and replays nothing, so a
        // subscriber that arrives later misses results already emitted.
        return result ?: requestFlow.filter {
            it !is TransferInIntent.Default
        }.onEach {
            _showDialog.postValue(LoadingState(true))
        }.flatMapLatest {
            when (it) {
                is TransferInIntent.GetTransferInList -> {
                    getTransferInList(
                        it.startDate,
                        it.endDate,
                        it.branchId,
                        it.branchIdDb
                    )
                }

                else -> flowOf(TransferInResult.UnknownRequest)
            }.catch { e ->
                e.printStackTrace()
                // Only errors from this request reach here, so later intents are still handled.
                val errMsg: String = ApiResultUtils.getHttpErrorMsg(e)
                emit(TransferInResult.TransferInErr(errMsg = errMsg))
            }
        }.shareIn(viewModelScope, SharingStarted.Lazily).also { result = it }
    }
}
