/*
 * Shows the scale setting screen alone in its own activity, with no nav graph around it; the
 * screen gets a fresh nav controller and this activity's view model, and its back action finishes
 * the activity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FreshWeighScaleSettingAty : Hilt_FreshWeighScaleSettingAty() {

    private val viewModel by viewModels<FreshWeighScaleSettingViewModel>()


    override fun initData() {
        setContent {
            renderAtyScreen()
        }

    }

    @Composable
    private fun FreshWeighScaleSettingAty.renderAtyScreen() {
        val navController = rememberNavController()

        // Unlike the nav-host activity, no initSerialPortAndBaudRate call is made before this
        // screen is built.
        ScaleSettingScreen(
            navController = navController,
            vm = viewModel,
            onBack = ::closeAty,
        )
    }

    private fun closeAty() {
        finish()

    }


}
