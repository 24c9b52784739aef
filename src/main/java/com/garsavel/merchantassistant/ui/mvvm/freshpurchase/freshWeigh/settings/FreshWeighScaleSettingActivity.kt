/*
 * Hosts the fresh-weigh settings as a Compose navigation graph inside one activity. It starts at
 * the route passed in the launch intent, or at the settings list if none is given. All four routes
 * (list, scale, ticket printer, label printer) share one activity-scoped view model, so they read
 * and write the same state. The list screen can open the AI settings; the activity then takes the
 * AI init result from EventBus, updates the view model, and restores its custom density on the
 * next resume. Closing the scale or either printer screen finishes the whole activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.blankj.utilcode.util.Utils
import com.garsavel.merchantassistant.ai.UUAI
import com.garsavel.merchantassistant.ai.UUAIEvent
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@AndroidEntryPoint
class FreshWeighScaleSettingActivity : Hilt_FreshWeighScaleSettingActivity() {
    /**
     * Scoped to the activity, so every nav destination receives this same instance rather than one
     * per screen.
     */
    private val viewModel by viewModels<FreshWeighScaleSettingViewModel>()
    /**
     * Set just before the AI settings are opened and cleared in onResume, so density is reset
     * once, on the resume that follows that jump, and not on every resume.
     */
    private var jumpYoYoAty = false
    override fun initData() {
        // Callers can open a sub-screen directly by putting its route under
        // START_DESTINATION_ROUTE; a missing extra falls back to the settings list.
        val startRoute =
            intent.getStringExtra(START_DESTINATION_ROUTE)
                ?: FreshWeighSettingRouteList.SettingList.route
        setContent { renderFreshWeighNavHost(startRoute) }
        // Paired with the unregister in onDestroy, so this activity gets AI events from its first
        // setup until it is destroyed.
        EventBus.getDefault().register(this)
    }


    /**
     * EventBus handler for the AI init result: status -1 changes no setting, 0 enables the AI
     * setting with a success toast, and any other status shows the event's error message and asks
     * the view model to set the AI status to "0", with disableAiSetting as its callback.
     */
    @Subscribe
    fun onAIOpenSubscribe(event: UUAIEvent) {
        if (event.initStatus != -1) {
            if (event.initStatus == 0) {
                showToast("设备激活成功，慧眼AI已开启")
                viewModel.updateAISetting(true)
            } else {
                showToast(event.errorMsg)
                viewModel.updateYYAIStatus("0") { disableAiSetting() }
            }
        }
        // Outside the status check, so the loading indicator is dismissed for every status, -1
        // included.
        dismissLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Restore the custom density after returning from the AI settings screen
        if (jumpYoYoAty) {
            jumpYoYoAty = false
            setCustomDensity(this, Utils.getApp())
        }
    }

    /**
     * These extensions sit in the companion but, being inside the class, can still read the
     * activity's private viewModel and jumpYoYoAty.
     */
    companion object {
        const val START_DESTINATION_ROUTE = "startDestinationRoute"
        const val SETTING_CHANGE = 110

        @Composable
        fun FreshWeighScaleSettingActivity.renderFreshWeighNavHost(startRoute: String) {
            val navController = rememberNavController()
            NavHost(
                navController = navController,
                startDestination = startRoute,
                builder = {
                    buildSettingNavGraph(this@renderFreshWeighNavHost, navController)
                },
            )
        }

        private fun NavGraphBuilder.buildSettingNavGraph(
            activity: FreshWeighScaleSettingActivity,
            navController: NavHostController,
        ) {
            // The start route chosen in initData must equal one of the four route strings
            // registered here.
            composable(
                FreshWeighSettingRouteList.SettingList.route,
                content = {
                    activity.renderSettingListScreen(navController, this, it)
                },
            )
            composable(
                FreshWeighSettingRouteList.ScaleSetting.route,
                content = {
                    activity.renderScaleSettingScreen(navController, this, it)
                },
            )
            composable(
                FreshWeighSettingRouteList.TicketPrinterSetting.route,
                content = {
                    activity.renderTicketPrinterSettingScreen(
                        navController,
                        this,
                        it,
                    )
                },
            )
            composable(
                FreshWeighSettingRouteList.LabelPrinterSetting.route,
                content = {
                    activity.renderLabelPrinterSettingScreen(
                        navController,
                        this,
                        it,
                    )
                },
            )
        }

        @Composable
        private fun FreshWeighScaleSettingActivity.renderSettingListScreen(
            navController: NavHostController,
            animatedContentScope: AnimatedContentScope,
            navBackStackEntry: NavBackStackEntry,
        ) {
            FreshWeighSettingScreen(
                activity = this,
                navController = navController,
                viewModel = viewModel,
                onAiAreaAdjust = { openYoYoAiSetting() },
            )
        }

        private fun FreshWeighScaleSettingActivity.openYoYoAiSetting() {
            // Set before the call, so the flag is already true when the activity resumes after the
            // AI settings close.
            jumpYoYoAty = true
            UUAI.settingYYAI()
        }

        @Composable
        private fun FreshWeighScaleSettingActivity.renderScaleSettingScreen(
            navController: NavHostController,
            animatedContentScope: AnimatedContentScope,
            navBackStackEntry: NavBackStackEntry,
        ) {
            viewModel.initSerialPortAndBaudRate()
            ScaleSettingScreen(
                navController = navController,
                vm = viewModel,
                onBack = { closeScaleSettingScreen() },
            )
        }

        private fun FreshWeighScaleSettingActivity.closeScaleSettingScreen() {
            // Finishes the activity rather than popping navController, so leaving this screen
            // exits settings entirely even when it was reached from the list.
            finish()
        }


        @Composable
        private fun FreshWeighScaleSettingActivity.renderTicketPrinterSettingScreen(
            navController: NavHostController,
            animatedContentScope: AnimatedContentScope,
            navBackStackEntry: NavBackStackEntry,
        ) {
            TicketPrinterSettingScreen(
                activity = this,
                navController = navController,
                vm = viewModel,
                key = "",
                title = "小票打印机设置",
                onBackNavigate = { closeTicketPrinterSettingScreen() },
            )
        }

        private fun FreshWeighScaleSettingActivity.closeTicketPrinterSettingScreen() {
            // As with the scale screen, this ends the activity instead of returning to the
            // settings list.
            finish()
        }

        @Composable
        private fun FreshWeighScaleSettingActivity.renderLabelPrinterSettingScreen(
            navController: NavHostController,
            animatedContentScope: AnimatedContentScope,
            navBackStackEntry: NavBackStackEntry,
        ) {
            LabelPrinterSettingScreen(
                activity = this,
                navController = navController,
                viewModel = viewModel,
                closeSetting = { closeLabelPrinterSettingScreen() },
            )
        }

        private fun FreshWeighScaleSettingActivity.closeLabelPrinterSettingScreen() {
            // Also finishes the activity, like the other two sub-screen close actions.
            finish()
        }

        private fun FreshWeighScaleSettingActivity.disableAiSetting() {
            // Passed as the callback to updateYYAIStatus in the failure branch of
            // onAIOpenSubscribe.
            viewModel.updateAISetting(false)
        }

    }
}
