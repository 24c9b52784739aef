/*
 * Turns delivery-task intents written into requestFlow into one shared stream of results, with one
 * repository call per intent. Each intent is filtered, sets loading on, and is sent by
 * flatMapLatest to one of the private flow builders. A newer intent cancels a request still
 * running. Task-list results are copied into searchResult, and every result that reaches the end
 * turns loading off. handledIntent is the shared state that stops shareIn from running the last
 * intent again when collection restarts.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import androidx.lifecycle.viewModelScope
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.bean.LoadingState
import com.garsavel.merchantassistant.net.utils.ApiResultUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

class TodayDeliveryTaskViewModel(private val repository: DeliveryTaskRepository) :
    BaseViewModel() {
    /**
     * Callers start work by assigning an intent here. The Default start value is filtered out, so
     * nothing runs until a real intent arrives. StateFlow drops a value equal to the current one,
     * so an equal intent assigned twice in a row runs once.
     */
    val requestFlow = MutableStateFlow<DeliveryTaskIntent>(DeliveryTaskIntent.Default)
    /**
     * Changed only by DeliveryTaskList results; other results leave it alone.
     */
    val searchResult = MutableStateFlow(DeliveryTask())
    val loadingState = MutableStateFlow(LoadingState(false))

    // The intent whose result was last emitted, so a restarted collection does not run it again.
    private var handledIntent: DeliveryTaskIntent? = null



    /**
     * With WhileSubscribed, upstream stops when the last collector leaves and restarts when a new
     * one arrives. StateFlow then replays its current intent, and the !== check skips it if that
     * same instance already produced a result. handledIntent is set only when a result is emitted,
     * so an intent cancelled before emitting is not marked.
     */
    val result: SharedFlow<DeliveryTaskResult> = requestFlow
        .filter { it !is DeliveryTaskIntent.Default && it !== handledIntent }
        .onEach {
            // Set before dispatch. Each builder emits exactly one value, which the last onEach
            // uses to clear this flag.
            loadingState.value = LoadingState(true)
        }
        .flatMapLatest { request ->
            when (request) {
                is DeliveryTaskIntent.GetTodayDeliveryTasks ->
                    getTodayDeliveryTasks(request.id)

                is DeliveryTaskIntent.UpdateDeliveryCenterTaskStatus ->
                    updateDeliveryCenterTaskStatus(
                        request.id, request.status, request.location, request.position
                    )

                is DeliveryTaskIntent.DeliveryCenterLoadItem ->
                    deliveryCenterLoadItem(request.id, request.details)

                is DeliveryTaskIntent.UpdateBranchTaskStatus ->
                    updateBranchTaskStatus(
                        request.detailId, request.status, request.location, request.position
                    )

                is DeliveryTaskIntent.BranchUnLoadItem ->
                    branchUnLoadItem(
                        request.id, request.detailId, request.finishType,
                        request.memo, request.imgUrl
                    )

                is DeliveryTaskIntent.UploadException ->
                    uploadException(
                        request.id, request.detailId, request.exceptionType,
                        request.exceptionSeverity, request.incidentTime, request.location,
                        request.position, request.memo, request.imgUrl
                    )

                is DeliveryTaskIntent.DriverPositionUpload ->
                    driverPositionUpload(request.id, request.location, request.position)

                else -> flowOf(DeliveryTaskResult.DeliveryTaskError("未知请求"))
            }.onEach { handledIntent = request }
        }
        .onEach { result ->
            when (result) {
                is DeliveryTaskResult.DeliveryTaskList -> {
                    // Copies the fetched tasks so the UI can read the latest list without
                    // collecting result.
                    searchResult.value = result.tasks
                }

                else -> {}
            }
        }
        .catch { e ->
            e.printStackTrace()
            // Only errors that escape the builders reach here, because each builder catches its
            // own Exception and emits an error.
            emit(DeliveryTaskResult.DeliveryTaskError(ApiResultUtils.getHttpErrorMsg(e)))
        }
        .onEach {
            // Placed after catch, so an error emitted by catch also clears loading.
            loadingState.value = LoadingState(false)
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed())


    /**
     * Every builder follows this pattern: call the repository, emit one success, and on failure
     * emit the exception message or a fixed fallback text.
     */
    private fun getTodayDeliveryTasks(id: String): Flow<DeliveryTaskResult> = flow {
        try {
            val task = repository.getTodayDeliveryTasks(id)
            emit(DeliveryTaskResult.DeliveryTaskList(task))
        } catch (e: Exception) {
            emit(DeliveryTaskResult.DeliveryTaskError(e.message ?: "获取配送任务失败"))
        }
    }

    private fun updateDeliveryCenterTaskStatus(
        id: String, status: String, location: String, position: String
    ): Flow<DeliveryTaskResult> = flow {
        // Status "0" gives the check-in label and "1" the departure label. Any other value gives
        // end-task, so status "1" yields the success text for departure.
        val msg = when (status) {
            "0" -> "签到"
            "1" -> "发车"
            else -> "结束任务"
        }
        try {
            repository.updateDeliveryCenterTaskStatus(id, status, location, position)
            emit(DeliveryTaskResult.UpdateSuccess("${msg}成功"))
        } catch (e: Exception) {
            emit(DeliveryTaskResult.DeliveryTaskError(e.message ?: "${msg}失败"))
        }
    }

    private fun deliveryCenterLoadItem(
        id: String, details: List<DeliveryLoadItem>
    ): Flow<DeliveryTaskResult> = flow {
        try {
            repository.deliveryCenterLoadItem(id, details)
            emit(DeliveryTaskResult.UpdateSuccess("装车成功"))
        } catch (e: Exception) {
            emit(
                DeliveryTaskResult.DeliveryTaskError(
                    e.message ?: "配送中心装车失败"
                )
            )
        }
    }

    /**
     * This id receives the intent's detailId. The success text is always check-in, whatever the
     * status.
     */
    private fun updateBranchTaskStatus(
        id: String, status: String, location: String, position: String
    ): Flow<DeliveryTaskResult> = flow {
        try {
            repository.updateBranchTaskStatus(id, status, location, position)
            emit(DeliveryTaskResult.UpdateSuccess("签到成功"))
        } catch (e: Exception) {
            emit(DeliveryTaskResult.DeliveryTaskError(e.message ?: "签到失败"))
        }
    }

    private fun branchUnLoadItem(
        id: String, detailId: String, finishType: String, memo: String,
        imgUrl: List<ImgUrl>
    ): Flow<DeliveryTaskResult> = flow {
        try {
            // The repository takes imgUrl before memo, which is the reverse of this method's
            // parameter order.
            repository.branchUnLoadItem(
                id, detailId, finishType, imgUrl, memo
            )
            emit(DeliveryTaskResult.UpdateSuccess("完成卸货成功"))
        } catch (e: Exception) {
            emit(DeliveryTaskResult.DeliveryTaskError(e.message ?: "完成卸货失败"))
        }
    }

    private fun uploadException(
        id: String, detailId: String, exceptionType: String, exceptionSeverity: String,
        incidentTime: String, location: String, position: String,
        memo: String, imgUrl: List<ImgUrl>
    ): Flow<DeliveryTaskResult> = flow {
        try {
            repository.uploadException(
                id, detailId, exceptionType, exceptionSeverity, incidentTime, location,
                position, memo, imgUrl
            )
            emit(DeliveryTaskResult.UpdateSuccess("异常上报成功"))
        } catch (e: Exception) {
            emit(DeliveryTaskResult.DeliveryTaskError(e.message ?: "异常上报失败"))
        }
    }

    private fun driverPositionUpload(
        id: String, location: String, position: String
    ): Flow<DeliveryTaskResult> = flow {
        try {
            // A failed upload emits a DeliveryTaskError like every other action.
            repository.driverPositionUpload(id, location, position)
            emit(DeliveryTaskResult.UpdateSuccess("司机位置上报成功"))
        } catch (e: Exception) {
            emit(DeliveryTaskResult.DeliveryTaskError(e.message ?: "司机位置上报失败"))
        }
    }
}
