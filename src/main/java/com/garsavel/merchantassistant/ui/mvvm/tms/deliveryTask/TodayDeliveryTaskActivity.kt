/*
 * Hosts a Compose screen for one delivery task. The task id from the launching intent is pushed
 * into the view model's request flow, and the view model's results are observed on the lifecycle
 * scope. The screen's callbacks either open an exception report or ask the user to confirm ending
 * the task. A successful status update triggers a reload, and editing and ending are disabled when
 * the history flag is set.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import android.content.Intent
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.lifecycleScope
import app.util.CommonUtils
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.service.LocationUpLoadService
import com.garsavel.merchantassistant.ui.dialog.PromptDialog
import com.garsavel.merchantassistant.ui.mvvm.tms.exceptionReport.ExceptionReportActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class TodayDeliveryTaskActivity : Hilt_TodayDeliveryTaskActivity() {
    private var id = ""
    private var isHistoryJump = false
    private val vm by viewModels<TodayDeliveryTaskViewModel>()

    override fun initData() {
        id = intent.getStringExtra(INTENT_KEY) ?: ""
        isHistoryJump = intent.getBooleanExtra(INTENT_IS_HISTORY_JUMP_KEY, false)

        // Assigning requestFlow.value starts the initial load, because the view model reacts to
        // each intent written here.
        vm.requestFlow.value = DeliveryTaskIntent.GetTodayDeliveryTasks(id)

        vm.result
            .onEach {
                when (it) {
                    is DeliveryTaskResult.UpdateSuccess -> {
                        // After an update succeeds, the list is requested again with the same id.
                        vm.requestFlow.value = DeliveryTaskIntent.GetTodayDeliveryTasks(id)
                        // The location upload service's task id is also cleared once the status
                        // update succeeds.
                        LocationUpLoadService.cleanTaskId()
                    }
                    is DeliveryTaskResult.DeliveryTaskError -> showToast(it.errorMsg)
                    is DeliveryTaskResult.DeliveryTaskList -> Unit
                }
            }
            .catch {
                // Any exception thrown upstream is shown as a toast, but collection then ends, so
                // later results are no longer handled.
                showToast("操作失败：${it.message}")
            }
            .flowOn(Dispatchers.Main)
            .launchIn(lifecycleScope)

        setContent {
            val searchResult by vm.searchResult.collectAsState()
            // This runs on every recomposition: a non-blank search result id replaces the intent's
            // id, so later edit and end actions target that task.
            if (CommonUtils.isNotBlank(searchResult.id ?: "")) id = searchResult.id
            TodayDeliveryTaskScreen(
                onBack = {
                    finish()
                },
                onEditTask = {
                    if (!isHistoryJump){
                        ExceptionReportActivity.startActivity(
                            this,
                            ExceptionReportActivity.TaskModel(
                                taskId = id,
                                taskName = "",
                                childTaskId = "",
                                childTaskName = "",
                                currentRute = "",
                                currentRuteName = searchResult.lineName,
                            )
                        )
                    }
                },
                patientClick = {
                    if (!isHistoryJump){
                        endTask()
                    }
                },
                vm = vm,
                isShowBottomBar = !isHistoryJump
            )
        }
    }


    fun endTask() {
        PromptDialog(this)
            .setPromptText("结束任务后，将不能再操作，请确认是否结束？")
            .setCallBack(object : PromptDialog.OkCallBack() {
                override fun btnOk() {
                    // On confirmation, a status update is sent for the current id, and its
                    // UpdateSuccess result drives the reload in the collector above.
                    vm.requestFlow.value =
                        DeliveryTaskIntent.UpdateDeliveryCenterTaskStatus(id, "2", "", "")
                }

            })
            .show()
    }

    companion object {
        const val INTENT_KEY = "item_key"
        const val INTENT_IS_HISTORY_JUMP_KEY = "isHistoryJump"
        /**
         * This launcher always sets the history flag to true, so screens opened through it hide
         * the bottom bar and ignore edit and end clicks.
         */
        fun startActivity(activity: BaseActivity, id: String) = run {
            val intent = Intent(activity, TodayDeliveryTaskActivity::class.java)
            intent.putExtra(INTENT_KEY, id)
            intent.putExtra(INTENT_IS_HISTORY_JUMP_KEY, true)
            activity.startActivity(intent)
        }

    }
}
