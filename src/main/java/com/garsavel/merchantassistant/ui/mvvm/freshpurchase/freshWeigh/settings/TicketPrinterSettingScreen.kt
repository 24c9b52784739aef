package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController

@Composable
fun TicketPrinterSettingScreen(
    activity: Activity,
    navController: NavController,
    vm: FreshWeighScaleSettingViewModel,
    key: String = "",
    title: String = "",
    onBackNavigate: () -> Unit = {}
) {
    val labelSettingState by vm.labelPrinterSettingUiState.collectAsState()
    val ticketSettingState by vm.ticketPrinterSettingUiState.collectAsState()
    // Only "2" selects ticket state; any other key, including the empty default, shows label
    // state.
    val state = when (key) {
        "1" -> labelSettingState
        "2" -> ticketSettingState
        else -> labelSettingState
    }
    val curDevice = state.defaultUsb
    val usbList = state.usbList
    val curPrintCommand = state.printCommand

    UsbSettingPage(
        title = title,
        curDevice = curDevice,
        usbList = usbList,
        curPrintCommand = curPrintCommand,
        onBackNavigate = { onBackNavigate() },
        onCheckedChange = { device ->
            if (key == "1") {
                // Setters branch on "1" alone, so every other key writes ticket settings.
                vm.updateLabelPrinterUsb(activity, device)
            } else {
                vm.updateTicketPrinterUsb(activity, device)
            }
        },
        onCommandSelected = { command ->
            if (key == "1") {
                vm.updateLabelPrintCommand(activity, command)
            } else {
                // Unlike the label setter, the ticket command update takes no activity.
                vm.updateTicketPrintCommand(command)
            }
        }
    )

}


@PreviewViewDarkGrey
@Composable
private fun TicketPrinterSettingScreenPreview() {
    // The preview relies on UsbSettingPage defaults only, so no view model is needed.
    UsbSettingPage()
}
