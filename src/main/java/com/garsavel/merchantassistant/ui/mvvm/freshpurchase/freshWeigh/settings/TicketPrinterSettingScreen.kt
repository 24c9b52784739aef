/*
 * Renders one USB printer settings page for either the label printer or the ticket printer, chosen
 * by a string key. TicketPrinterSettingScreen collects both printer states from the view model and
 * picks one by key. It hands that state's device list, selected device and print command to the
 * stateless UsbSettingPage, whose taps route back to the matching label or ticket update method.
 * LabelPrinterSettingScreen only fixes the key to "1".
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import android.app.Activity
import android.hardware.usb.UsbDevice
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garsavel.merchantassistant.ui.basicUiComponent.compose.BaseTitleBar

@Composable
fun TicketPrinterSettingScreen(
    activity: Activity,
    navController: NavController,
    vm: FreshWeighScaleSettingViewModel,
    key: String = "",
    title: String = "",
    onBackNavigate: () -> Unit = {}
) {
    // Both flows are collected whatever the key, so this screen also recomposes when the unused
    // printer's state changes.
    val labelSettingState by vm.labelPrinterSettingUiState.collectAsState()
    val ticketSettingState by vm.ticketPrinterSettingUiState.collectAsState()
    // Only "1" selects label state; any other key, including the empty default, shows ticket
    // state.
    val state = when (key) {
        "1" -> labelSettingState
        "2" -> ticketSettingState
        else -> ticketSettingState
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
                // This test mirrors the state choice above: any key other than "1", including "2"
                // and the empty default, updates the ticket printer.
                vm.updateLabelPrinterUsb(activity, device)
            } else {
                vm.updateTicketPrinterUsb(activity, device)
            }
        },
        onCommandSelected = { command ->
            if (key == "1") {
                vm.updateLabelPrintCommand(activity, command)
            } else {
                // Unlike the label branch, the ticket command update is called without the
                // activity.
                vm.updateTicketPrintCommand(command)
            }
        }
    )

}


@PreviewViewDarkGrey
@Composable
private fun TicketPrinterSettingScreenPreview() {
    // All defaults apply here: empty title, no devices and command 0, so only the TSPL row shows
    // as checked.
    UsbSettingPage()
}

/** 深灰背景的预览 */
@Preview(showBackground = true, backgroundColor = 0xFF333333)
annotation class PreviewViewDarkGrey

/**
 * 标签打印机设置：与小票打印机同一页面，按标签打印机的设置显示和保存
 */
@Composable
fun LabelPrinterSettingScreen(
    activity: Activity,
    navController: NavController,
    viewModel: FreshWeighScaleSettingViewModel,
    closeSetting: () -> Unit = {}
) {
    // The label key and title are passed by position, so they must stay in step with
    // TicketPrinterSettingScreen's parameter order. closeSetting becomes the back action.
    TicketPrinterSettingScreen(activity, navController, viewModel, "1", "标签打印机设置", closeSetting)
}

/**
 * USB打印机设置页：选择指令集（0 TSPL，1 ESC/POS）和已连接的USB打印机
 */
@Composable
fun UsbSettingPage(
    title: String = "",
    curDevice: UsbDevice? = null,
    usbList: List<UsbDevice> = emptyList(),
    curPrintCommand: Int = 0,
    onBackNavigate: () -> Unit = {},
    onCheckedChange: (UsbDevice) -> Unit = {},
    onCommandSelected: (Int) -> Unit = {}
) {
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        BaseTitleBar(title = title, onBack = onBackNavigate)
        Text("打印指令", modifier = Modifier.padding(16.dp))
        // The list index is the command value: 0 is TSPL and 1 is ESC/POS, so with curPrintCommand
        // 1 only the ESC/POS row is checked. Reordering this list changes which value each row
        // sends.
        listOf("TSPL", "ESC/POS").forEachIndexed { command, name ->
            UsbSettingRow(name, curPrintCommand == command) { onCommandSelected(command) }
        }
        Text("USB打印机", modifier = Modifier.padding(16.dp))
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Rows show deviceName when productName is null. Selection compares deviceName rather
            // than identity, so any entry whose name matches the default is checked, and none is
            // checked when curDevice is null.
            items(usbList) { device ->
                UsbSettingRow(device.productName ?: device.deviceName, device.deviceName == curDevice?.deviceName) {
                    onCheckedChange(device)
                }
            }
        }
    }
}

@Composable
private fun UsbSettingRow(name: String, checked: Boolean, onClick: () -> Unit) {
    // The whole row is clickable and the radio button calls the same onClick, so tapping either
    // one reports the same selection.
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(selected = checked, onClick = onClick)
        Text(name)
    }
}
