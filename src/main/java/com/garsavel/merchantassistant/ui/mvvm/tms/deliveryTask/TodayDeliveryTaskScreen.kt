/*
 * Renders the current delivery task from the view model's searchResult and turns taps into work.
 * Status changes and reloads are sent by assigning DeliveryTaskIntent values to
 * viewModel.requestFlow. Loading and unloading pages are opened through ActivityResultUtil, and a
 * RESULT_OK from either one sends a reload for the same task id. When isShowBottomBar is false,
 * the task actions are hidden and stop taps do nothing, so the page is read-only.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.base.BaseActivity
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.mvvm.locationSelect.LocationSelectActivity
import com.garsavel.merchantassistant.util.ActivityResultUtil

/**
 * 今日配送任务: the task of the day with its stops. The task row signs in ("0") and departs ("1")
 * with a chosen location, or opens loading; a stop opens its unloading page. A page that returns
 * RESULT_OK reloads the task. The bottom bar holds the exception report and the end of the task.
 */
@Composable
fun TodayDeliveryTaskScreen(
    onBack: () -> Unit = {},
    onEditTask: () -> Unit = {},
    patientClick: () -> Unit = {},
    vm: TodayDeliveryTaskViewModel,
    isShowBottomBar: Boolean = true,
) {
    // The cast requires the hosting context to be a BaseActivity. Any other host throws
    // ClassCastException.
    val activity = LocalContext.current as BaseActivity
    // Every new value in searchResult recomposes the screen with the new task.
    val task by vm.searchResult.collectAsState()
    Column(Modifier.fillMaxSize().background(colorResource(R.color.white))) {
        BaseTitleBar(title = "今日配送任务", onBack = onBack)
        // weight(1f) gives the list all the height left over, which keeps the bottom bar pinned
        // below it.
        LazyColumn(Modifier.weight(1f)) {
            item {
                TaskHeader(task, enabled = isShowBottomBar,
                    onSignIn = { openLocationForMainTask(activity, task, vm) },
                    onLoad = { openOnLoadActivity(activity, task, vm) })
            }
            items(task.details) { detail ->
                TaskDetailRow(detail) {
                    // The row still shows a click ripple in read-only mode, but the tap opens
                    // nothing.
                    if (isShowBottomBar) openUpLoadActivity(activity, task, detail, vm)
                }
            }
        }
        if (isShowBottomBar) {
            BottomActionButtons(
                onCancelClick = onEditTask,
                cancelText = "异常上报",
                onConfirmClick = patientClick,
                confirmText = "结束任务",
            )
        }
    }
}

@Composable
private fun TaskHeader(task: DeliveryTask, enabled: Boolean, onSignIn: () -> Unit, onLoad: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(15.dp)) {
        Text("${task.lineName}  ${task.license}", fontSize = 16.sp)
        Text("司机：${task.ownerUserName}  ${task.deliveryBranchName}", fontSize = 14.sp)
        Text("已装车：${task.loadPieces}/${task.allPieces}", fontSize = 14.sp)
        if (enabled) {
            Row(Modifier.padding(top = 10.dp)) {
                // Only status "0" and "1" get a button, and both go through
                // openLocationForMainTask. For any other status, only the loading button remains.
                val actionText = when (task.logisticsStatus) {
                    "0" -> "签到"
                    "1" -> "发车"
                    else -> null
                }
                if (actionText != null) ActionText(actionText, onSignIn)
                Spacer(Modifier.width(10.dp))
                ActionText("装车", onLoad)
            }
        }
    }
    // The caller's fillMaxWidth and height come before the divider's own sizes, so this draws a
    // full-width 0.5dp horizontal line.
    VerticalDivider(modifier = Modifier.fillMaxWidth().height(0.5.dp))
}

@Composable
private fun TaskDetailRow(detail: DeliveryTaskDetail, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(15.dp)) {
        Text("${detail.sequence}. ${detail.businessName}", fontSize = 15.sp)
        Text(detail.address, fontSize = 13.sp)
        Text("件数：${detail.loadPieces}/${detail.itemPieces}", fontSize = 13.sp)
    }
    VerticalDivider(modifier = Modifier.fillMaxWidth().height(0.5.dp))
}

@Composable
private fun ActionText(text: String, onClick: () -> Unit) {
    // The background is applied before the click and the padding, so the whole padded pill is
    // colored and tappable.
    Text(text, Modifier.background(colorResource(R.color.mainColor)).clickable(onClick = onClick)
        .padding(horizontal = 16.dp, vertical = 6.dp), color = Color.White, fontSize = 14.sp)
}

/**
 * A plain line: vertical by default (fills the height), or as wide as its modifier makes it.
 */
@Composable
fun VerticalDivider(modifier: Modifier = Modifier, thickness: Dp = 0.5.dp, color: Color = Color(0xFFE5E5E5)) {
    // Size modifiers passed by the caller come first and win. Without them the line is thickness
    // wide and as tall as its parent.
    Box(modifier.width(thickness).fillMaxHeight().background(color))
}

/**
 * Two buttons side by side at the bottom of a page: cancel on the left, confirm on the right.
 */
@Composable
fun BottomActionButtons(
    onCancelClick: () -> Unit = {},
    cancelText: String = "取消",
    onConfirmClick: () -> Unit = {},
    confirmText: String = "确认",
) {
    // Both halves have weight 1f, so each takes half the width. The top padding lowers the
    // single-line text toward the middle of the 50dp bar.
    Row(Modifier.fillMaxWidth().height(50.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(cancelText, Modifier.weight(1f).fillMaxHeight().background(Color.White)
            .clickable(onClick = onCancelClick).padding(top = 14.dp), textAlign = TextAlign.Center, fontSize = 16.sp)
        Text(confirmText, Modifier.weight(1f).fillMaxHeight().background(colorResource(R.color.mainColor))
            .clickable(onClick = onConfirmClick).padding(top = 14.dp), textAlign = TextAlign.Center,
            color = Color.White, fontSize = 16.sp)
    }
}

/**
 * Signs in or departs: asks for the place, then sends the task's status with its name and
 * "latitude,longitude".
 */
fun openLocationForMainTask(activity: BaseActivity, task: DeliveryTask, viewModel: TodayDeliveryTaskViewModel) {
    // Nothing is sent when no place comes back. The request carries the task's current
    // logisticsStatus and the coordinates as "latitude,longitude".
    LocationSelectActivity.startActivity(activity) { info ->
        if (info != null) {
            viewModel.requestFlow.value = DeliveryTaskIntent.UpdateDeliveryCenterTaskStatus(
                task.id, task.logisticsStatus, info.locationName, "${info.latitude},${info.longitude}"
            )
        }
    }
}

fun openOnLoadActivity(activity: BaseActivity, task: DeliveryTask, viewModel: TodayDeliveryTaskViewModel) {
    val intent = Intent(activity, TodayDeliveryTaskOnLoadActivity::class.java)
    intent.putExtra(TodayDeliveryTaskOnLoadActivity.INTENT_KEY, task)
    // Other result codes leave the task as it is. A RESULT_OK reloads it by id so the loaded
    // pieces refresh.
    ActivityResultUtil(activity).startForResult(0, intent) { _, resultCode, _ ->
        if (resultCode == Activity.RESULT_OK) {
            viewModel.requestFlow.value = DeliveryTaskIntent.GetTodayDeliveryTasks(task.id)
        }
    }
}

/**
 * The unloading page gets the stop itself, plus the task id and line name it cannot read from the
 * stop.
 */
private fun openUpLoadActivity(
    activity: BaseActivity, task: DeliveryTask, detail: DeliveryTaskDetail, viewModel: TodayDeliveryTaskViewModel
) {
    val intent = Intent(activity, TodayDeliveryTaskOnUpLoadActivity::class.java)
    intent.putExtra(TodayDeliveryTaskOnUpLoadActivity.INTENT_KEY, detail)
    intent.putExtra(TodayDeliveryTaskOnUpLoadActivity.INTENT_ID, task.id)
    intent.putExtra(TodayDeliveryTaskOnUpLoadActivity.INTENT_LINE_NAME, task.lineName)
    ActivityResultUtil(activity).startForResult(0, intent) { _, resultCode, _ ->
        if (resultCode == Activity.RESULT_OK) {
            viewModel.requestFlow.value = DeliveryTaskIntent.GetTodayDeliveryTasks(task.id)
        }
    }
}
