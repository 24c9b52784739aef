/*
 * Hosts the printer settings screen. It reads the "intent_str" extra, defaulting to "1", and picks
 * the label-printer or ticket-printer title. It then passes both, with the Hilt-provided view
 * model, to TicketPrinterSettingScreen.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import logging.AppLog

@AndroidEntryPoint
class TicketPrinterSettingAty : Hilt_TicketPrinterSettingAty() {
    private val viewModel: FreshWeighScaleSettingViewModel by viewModels()

    override fun initData() {
        // "1" selects the label printer, anything else the ticket printer
        val key = intent.getStringExtra("intent_str") ?: "1"
        val title = if (key == "1") {
            "标签打印机设置"
        } else {
            "小票打印机设置"
        }
        AppLog.info("TicketPrinterSettingAty-->initData-->key=$key|title=$title")

        // Content is set only after the key and title are resolved. Back navigation calls finish()
        // on this activity instead of popping the nav controller.
        setContent {
            TicketPrinterSettingScreen(
                activity = this,
                navController = rememberNavController(),
                vm = viewModel,
                key = key,
                title = title,
                onBackNavigate = { finish() },
            )
        }
    }
}
