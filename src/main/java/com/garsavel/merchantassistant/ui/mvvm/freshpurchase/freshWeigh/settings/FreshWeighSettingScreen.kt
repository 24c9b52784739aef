/*
 * Builds the fresh-scale settings page: the public entry reads the view model's UI state, turns it
 * into plain flags and callbacks, and hands them to a stateless page composable. Rows for scale,
 * label printer and ticket printer settings open other activities through openActivity. Two switch
 * rows send changes back to the view model. The AI area row shows only while the AI flag in the
 * collected state is on, so it appears once the view model publishes the new state.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.garsavel.merchantassistant.R
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BarTitle
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.HorizontalLine12dpPadding
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.SwitchButton
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.clickableNoBackground
import androidx.compose.material.rememberSwipeableState
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils

/**
 * Entry point: collects state, maps its two switch flags, and wires each row to a launcher or a
 * view model update before delegating all layout to FreshWeighSettingPage.
 */
@Composable
fun FreshWeighSettingScreen(activity: Activity,
                            navController: NavController,
                            viewModel: FreshWeighScaleSettingViewModel,
                            showBackButton: Boolean = true,
                            onAiAreaAdjust: () -> Unit = {}) {
    // collectAsState subscribes to the view model's flow, so each new state value recomposes the
    // page with fresh flags.
    val uiState = viewModel.freshWeighSettingUiState.collectAsState().value
    // True on tablets; the page uses it to pick the plain BarTitle with a rounded white card,
    // while false picks BaseTitleBar with a square white background.
    val isCompact = DeviceUtils.isTablet()
    val isWeighEnabled = uiState.scaleDelModel
    val isAiEnabled = uiState.uuAISwitch
    val onBack = {}
    // Each row passes a setting code: no argument gives the default "0", which opens the scale
    // settings activity, and "1" or "2" open the ticket printer activity.
    val onNavigateToFreshSetting = { openActivity(activity) }
    val onNavigateToLabelPrinter = { openActivity(activity,"1") }
    val onNavigateToTicketPrinter = { openActivity(activity,"2") }
    // Weigh switch changes go straight to the view model without filtering, so every switch
    // callback triggers an update.
    val onScaleChangedLambda = { speedChange: Boolean -> scaleModelChanged(viewModel,speedChange) }
    // The activity is forwarded because updateAISwitch takes it along with the new value.
    val onAiChangedLambda = { aiSpeedChange: Boolean -> aiSwitchChanged(viewModel,activity,aiSpeedChange) }
    FreshWeighSettingPage(
        isCompact,
        isWeighEnabled,
        isAiEnabled,
        showBackButton,
        onBack,
        onNavigateToFreshSetting,
        onNavigateToLabelPrinter,
        onNavigateToTicketPrinter,
        onScaleChangedLambda,
        onAiChangedLambda,
        onAiAreaAdjust
    )
}
/**
 * Forwards the weigh mode switch value to the view model.
 */
private fun scaleModelChanged(model: FreshWeighScaleSettingViewModel, scaleSpeedChange: Boolean){
    model.updateScaleModel(scaleSpeedChange)
}
/**
 * Forwards the AI switch value and the activity to the view model.
 */
private fun aiSwitchChanged(model: FreshWeighScaleSettingViewModel,activity: Activity, aiSpeedChange: Boolean){
    model.updateAISwitch(activity,aiSpeedChange)
}

/**
 * The activity argument only supplies the package for the explicit Intent; the context that starts
 * it is chosen separately below.
 */
private fun openActivity(activity: Activity,setting:String="0") {
    val intent = when (setting){
        "1", "2"->{
            // For example, the label printer row passes "1" and the ticket printer row passes "2",
            // both reaching the same activity, which receives the code under the "intent_str"
            // extra.
            Intent(activity, TicketPrinterSettingAty::class.java).apply {
                putExtra("intent_str", setting)
            }
        }
        else -> Intent(activity, FreshWeighScaleSettingAty::class.java)
    }
    // Start from the first live activity while in the foreground, otherwise from the application
    // When no tracked activity is alive, or the app is in the background, the application context
    // is used.
    val context: ContextWrapper = if (AppUtils.isAppForeground()) {
        ActivityUtils.getActivityList().firstOrNull { ActivityUtils.isActivityAlive(it) } ?: Utils.getApp()
    } else {
        Utils.getApp()
    }
    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
    // context such as the Application returned by Utils.getApp().
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    context.startActivity(intent)
}

@Composable
private fun FreshWeighSettingPage(isCompact: Boolean = true,
                          isWeighEnabled:Boolean = false,
                          isAiEnabled:Boolean = false,
                          showBackButton: Boolean = true,
                          onBack: () -> Unit = {},
                          onNavigateToFreshSetting: () -> Unit = {},
                          onNavigateToLabelPrinter: () -> Unit = {},
                          onNavigateToTicketPrinter: () -> Unit = {},
                          onWeighChanged: (Boolean) -> Unit = {},
                          onAiChanged: (Boolean) -> Unit = {},
                          onAiAreaAdjust: () -> Unit = {}) {
    // The tablet branch only fills the screen, while the other branch also paints the whole page
    // white.
    val containerModifier = if (isCompact) {
        Modifier
            .fillMaxSize()
    } else {
        Modifier
            .fillMaxSize()
            .background(
                color = colorResource(id = R.color.white),
                shape = RectangleShape
            )
    }

    Column(
        modifier = containerModifier
    ) {
        if (isCompact) {
            BarTitle("生鲜秤设置")
        } else {
            BaseTitleBar(
                leftIcon = if (showBackButton) {
                    painterResource(id = R.drawable.title_bar_back)
                } else {
                    null
                },
                onBack = onBack,
                title = "生鲜秤设置"
            )
        }
        // Both branches share the same fill and padding and differ only in corner shape: rounded
        // 10dp on tablets, square otherwise.
        val cardModifier = if (isCompact) {
            Modifier
                .fillMaxSize()
                .padding(start = 8.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                .background(
                    color = colorResource(id = R.color.white),
                    shape = RoundedCornerShape(10.dp)
                )
        } else {
            Modifier
                .fillMaxSize()
                .padding(start = 8.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                .background(
                    color = colorResource(id = R.color.white),
                    shape = RectangleShape
                )
        }

        Column(
            modifier = cardModifier
        ) {
            SettingItem(title = "生鲜秤设置", onClick = onNavigateToFreshSetting)
            HorizontalLine12dpPadding()
            SettingItem(title = "标签打印机", onClick = onNavigateToLabelPrinter)
            HorizontalLine12dpPadding()
            SettingItem(title = "小票打印机", onClick = onNavigateToTicketPrinter)
            HorizontalLine12dpPadding()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = "减重模式",
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.main_text_color),
                )
                // rememberSwipeableState reads initialValue only when the state is first created,
                // so later changes of isWeighEnabled do not move the switch by themselves.
                SwitchButton(
                    state = rememberSwipeableState(initialValue = isWeighEnabled),
                    stateChange = { onWeighChanged(it) }
                )
            }
            HorizontalLine12dpPadding()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .padding(horizontal = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .weight(1f),
                    text = "启用星图慧眼AI",
                    fontSize = 16.sp,
                    color = colorResource(id = R.color.main_text_color),
                )
                // Like the weigh switch, this state keeps its first value across recompositions.
                SwitchButton(
                    state = rememberSwipeableState(initialValue = isAiEnabled),
                    stateChange = {
                        // Only report actual changes of the AI switch
                        if (isAiEnabled != it) {
                            onAiChanged(it)
                        }
                    }
                )
            }
            HorizontalLine12dpPadding()
            // Depends on the collected state, not on the switch position, so the row follows what
            // the view model stores.
            if (isAiEnabled) {
                SettingItem(title = "慧眼AI调整识别区域", onClick = onAiAreaAdjust)
                HorizontalLine12dpPadding()
            }
        }
    }
}

/**
 * One tappable row with a title on the left and an arrow on the right, used for each navigation
 * entry.
 */
@Composable
private fun SettingItem(title: String, onClick: () -> Unit = {}) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(start = 12.dp, end = 12.dp)
            .clickableNoBackground(onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            color = colorResource(id = R.color.main_text_color),
            fontSize = 15.sp
        )
        // The weighted spacer takes all remaining width, pushing the arrow to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            painterResource(id = R.drawable.img_arrow_right_land),
            contentDescription = "",
            modifier = Modifier.size(16.dp),
            tint = Color.Unspecified
        )
    }
}
