/*
 * Keeps the state of the fresh-weighing settings screen. Most setters write the new value to the
 * repository first and then copy it into one of four StateFlows: general weighing options, scale
 * connection, ticket printer and label printer. Each flow is filled from repository values once,
 * at construction. Changes to the scale type, serial port, baud rate or IP address call
 * ScaleUtils.reInit() so the scale is rebuilt from the stored values. Changes to a USB printer
 * device, or to the label print command, close UsbPrinter and reconnect after a one-second pause.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.settings

import android.app.Activity
import android.content.Context
import android.hardware.usb.UsbDevice
import android.text.InputType
import androidx.fragment.app.FragmentActivity
import app.config.AppSettings
import app.defaults.AppHelper
import com.garsavel.device.devices.onePlusOne.OnePlusOneDevice
import com.garsavel.device.devices.scale.SerialPortScaleCF1A
import com.garsavel.merchantassistant.ai.UUAI
import com.garsavel.merchantassistant.ai.UUAIEvent
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.base.ext.showToastWithVibrator
import com.garsavel.merchantassistant.module.function.print.usb.UsbPrinter
import com.garsavel.merchantassistant.net.CommonRequest
import com.garsavel.merchantassistant.net.subscriber.ktCallback
import com.garsavel.merchantassistant.ui.dialog.InputTextDialog
import com.garsavel.merchantassistant.ui.mvvm.entity.CommonData
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleType
import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleUtils
import com.garsavel.merchantassistant.util.GlobeUtil
import com.garsavel.merchantassistant.util.ktExpand.logFile
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * The repository is the only place settings are kept. Each StateFlow here only mirrors it for the
 * UI and is never read back into the repository.
 */
class FreshWeighScaleSettingViewModel(private val repository: FreshWeighScaleSettingRepository) :
    BaseViewModel() {
    /**
     * hideScaleDelMode starts from the type of scale that ScaleUtils currently holds.
     * updateScaleType later recomputes it from the chosen ScaleType.
     */
    private val _freshWeighSettingUiState = MutableStateFlow(
        FreshWeighSettingScreenUiState(
            repository.scaleDelModel,
            hideScaleDelMode = ScaleUtils.getScale() is SerialPortScaleCF1A,
            uuAISwitch = repository.uuAISwitch
        )
    )
    val freshWeighSettingUiState: StateFlow<FreshWeighSettingScreenUiState> = _freshWeighSettingUiState

    /**
     * The port is kept as text here so the UI can show exactly what was typed. The repository
     * holds it as an Int.
     */
    private val _scaleSettingUiState = MutableStateFlow(
        ScaleSettingUiState(
            repository.scaleType, repository.serialPort,
            repository.baudRate, repository.ipAddress, repository.port.toString()
        )
    )
    val scaleSettingUiState: StateFlow<ScaleSettingUiState> = _scaleSettingUiState

    /**
     * Both printer states take the same repository.usbList, read once here. Later printer updates
     * change only the selected device and the command, never the list.
     */
    private val _ticketPrinterSettingUiState
    = MutableStateFlow(
        UsbSettingUiState(
            repository.ticketPrinterUsb, repository.usbList,
            repository.ticketPrintCommand
        )
    )
    val ticketPrinterSettingUiState: StateFlow<UsbSettingUiState> = _ticketPrinterSettingUiState

    private val _labelPrinterSettingUiState
    = MutableStateFlow(
        UsbSettingUiState(
            repository.labelPrinterUsb, repository.usbList,
            repository.labelPrintCommand
        )
    )
    val labelPrinterSettingUiState: StateFlow<UsbSettingUiState> = _labelPrinterSettingUiState


    /**
     * Reloads the serial port and baud rate from the repository into the UI state.
     * updateSerialPortAndBaudRate saves both values but does not touch the UI state, so this is
     * what makes them visible.
     */
    fun initSerialPortAndBaudRate() {
        _scaleSettingUiState.update { state ->
            val newValue = state.copy(
                serialPort = repository.serialPort,
                baudRate = repository.baudRate
            )
            newValue
        }
    }

    /**
     * Saves the switch value and updates the UI toggle. It does not post any UUAIEvent, so callers
     * that need the event post it themselves.
     */
    fun updateAISetting(isAIOpen: Boolean) {
        repository.uuAISwitch = isAIOpen
        _freshWeighSettingUiState.update { it.copy(uuAISwitch = isAIOpen) }
    }

    /**
     * Runs only inside the UUAI.checkInstall callback. It asks the server for this device's AI
     * status and branches on the result. If the status is "1", turning on opens the code dialog
     * and turning off posts UUAIEvent(false) and saves false. For any other status, the ERP type
     * decides what happens. ERP types that match neither check get no response at all.
     */
    fun updateAISwitch(context: Context, uuAISwitch: Boolean) {
        UUAI.checkInstall(context) {
            val data = CommonData.PostCash(AppSettings.getEquipmentId(), BranchId = AppHelper.getShopCode())
            val request = CommonRequest("Ma_pr_get_PosAIStatus", data)
            GlobeUtil.api.commonService.getYYAIStatus(request.realUrl(), request).ktCallback(null, { result ->
                val posAIStatus = (result?.single as CommonData.AIStatus?)?.PosAIStatus
                if (posAIStatus == "1") {
                    if (uuAISwitch) {
                        showAIInputCodeDialog(context)
                    } else {
                        showToast("示例慧眼AI已关闭")
                        EventBus.getDefault().post(UUAIEvent(false))
                        updateAISetting(false)
                    }
                } else {
                    if (ErpVersionType.isYuShangOrZhiYing()) {
                        // Sends "0" when the user asked to turn on and "1" when asked to turn off.
                        // The follow-up below runs only after the update call reports back.
                        updateYYAIStatus(
                            status = if (uuAISwitch) "0"
                            else "1"
                        ) {
                            if (uuAISwitch) {
                                showToast("示例慧眼AI已关闭")
                                EventBus.getDefault().post(UUAIEvent(false))
                                updateAISetting(false)
                            } else {
                                showAIInputCodeDialog(context)
                            }
                        }
                    } else if (ErpVersionType.isZhiHaiJingOrYunJing()) {
                        showToastWithVibrator("设备：${AppSettings.getEquipmentId()} 未授权，请到ERP授权")
                    }
                }
            })
        }
    }

    /**
     * The request carries the equipment id and the status string. onResult is called only from the
     * result lambda given to ktCallback, so callers cannot rely on it running if that lambda never
     * fires.
     */
    fun updateYYAIStatus(status: String, onResult: () -> Unit) {
        val data = CommonData.PostCash(AppSettings.getEquipmentId(), status)
        val request = CommonRequest("Ma_pr_update_PosAIStatus", data)
        GlobeUtil.api.commonService.updateYYAIStatus(request.realUrl(), request).ktCallback(null, {
            onResult()
        })
    }

    /**
     * Text input capped at 12 characters. The callback's Boolean return is passed back to
     * InputTextDialog.
     */
    private fun showAIInputCodeDialog(context: Context) {
        InputTextDialog(
            context,
            "输入激活码",
            "由由激活码"
        ).setInputType(InputType.TYPE_CLASS_TEXT).setMaxLength(12)
            .setCallback {
                // Empty input sends status "0" with an empty callback and returns false. Non-empty
                // input is posted as the code in UUAIEvent(true, code).
                if (it.isEmpty()) {
                    updateYYAIStatus("0") {
                    }
                    return@setCallback false
                }
                EventBus.getDefault().post(UUAIEvent(true, it))
                true
            }.show()
    }

    /**
     * For SCALE_ONE_PLUS_ONE_CF1A, the baud rate is replaced with OnePlusOneDevice.serialBaud()
     * and also saved. For any other type, the current UI baud rate is kept and the repository's
     * baud rate is left as it is.
     */
    fun updateScaleType(scaleType: ScaleType) {
        repository.scaleType = scaleType
        var baudRate = _scaleSettingUiState.value.baudRate
        if (scaleType == ScaleType.SCALE_ONE_PLUS_ONE_CF1A) {
            baudRate = OnePlusOneDevice.serialBaud().toString()
            repository.baudRate = baudRate
        }
        _scaleSettingUiState.update { state ->
            state.copy(
                defaultScaleType = scaleType,
                baudRate = baudRate
            )
        }
        // Hides the scale delete-mode option only for the CF1A type, mirroring the check done at
        // construction.
        _freshWeighSettingUiState.update { state ->
            state.copy(
                hideScaleDelMode = scaleType == ScaleType.SCALE_ONE_PLUS_ONE_CF1A
            )
        }
        // Called after the repository writes, so reInit sees the new type and baud rate.
        ScaleUtils.reInit()
    }


    fun updateSerialPortAndBaudRate(serialPort: String, baudRate: String) {
        repository.serialPort = serialPort
        repository.baudRate = baudRate
        ScaleUtils.reInit()
    }

    /**
     * If the port does not parse, the error is logged and 0 is stored, but the UI state still
     * shows the raw text. For example, "abc" gives repository.port = 0 while the UI port stays
     * "abc".
     */
    fun updateIpAndPort(ipAddress: String, port: String) {
        repository.ipAddress = ipAddress
        repository.port = try {
            port.toInt()
        } catch (e: Exception) {
            e.logFile()
            0
        }
        _scaleSettingUiState.update { state ->
            state.copy(
                ip = ipAddress,
                port = port
            )
        }
        ScaleUtils.reInit()
    }


    fun updateScaleModel(delModelCheck: Boolean) {
        repository.scaleDelModel = delModelCheck
        _freshWeighSettingUiState.update { state ->
            state.copy(
                scaleDelModel = delModelCheck,
            )
        }
    }

    /**
     * A null device clears the saved selection and closes the printer, and then nothing
     * reconnects. Otherwise, after the delay, it connects only when aty is a FragmentActivity. The
     * connection status is received but no action is taken on it.
     */
    fun updateTicketPrinterUsb(aty: Activity, usb: UsbDevice?) {
        repository.ticketPrinterUsb = usb
        _ticketPrinterSettingUiState.update { state ->
            state.copy(
                defaultUsb = usb
            )
        }
        UsbPrinter.close()
        launch {
            // Give the closed printer connection time to release before reconnecting
            withContext(Dispatchers.IO) {
                delay(1000)
            }
            usb?.let {
                if (aty is FragmentActivity) {
                    UsbPrinter.connectUsbDevice(aty, it) { status ->
                        when (status) {
                            true -> {
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Follows the same close, wait and reconnect steps as updateTicketPrinterUsb, but saves to the
     * label-printer slot and its state.
     */
    fun updateLabelPrinterUsb(aty: Activity, usb: UsbDevice?) {
        repository.labelPrinterUsb = usb
        _labelPrinterSettingUiState.update { state ->
            state.copy(
                defaultUsb = usb
            )
        }
        UsbPrinter.close()
        launch {
            withContext(Dispatchers.IO) {
                delay(1000)
            }
            usb?.let {
                if (aty is FragmentActivity) {
                    UsbPrinter.connectUsbDevice(aty, it) { status ->
                        when (status) {
                            true -> {
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    /**
     * Only saves and shows the ticket command. Unlike the label command, it does not close or
     * reconnect UsbPrinter.
     */
    fun updateTicketPrintCommand(command: Int) {
        repository.ticketPrintCommand = command
        _ticketPrinterSettingUiState.update { state ->
            state.copy(
                printCommand = command
            )
        }
    }

    /**
     * Reconnects to the label printer currently saved in the repository rather than to a device
     * passed in. If no label printer is saved, the printer stays closed after the delay.
     */
    fun updateLabelPrintCommand(aty: Activity, command: Int) {
        repository.labelPrintCommand = command
        _labelPrinterSettingUiState.update { state ->
            state.copy(
                printCommand = command
            )
        }
        UsbPrinter.close()
        launch {
            withContext(Dispatchers.IO) {
                delay(1000)
            }
            repository.labelPrinterUsb?.let {
                if (aty is FragmentActivity) {
                    UsbPrinter.connectUsbDevice(aty, it) { status ->
                        when (status) {
                            true -> {
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

}
