/*
 * Maps generation status events to the loading dialog: "0" and "2" show it with flag false and
 * true, "1" closes it and reports success.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.GenerateLoadingDialogUiEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * 根据生成状态显示或关闭生成加载弹窗
 */
internal class LoadingDialogCollector(private val activity: GenerateDeliveryOutActivity) : FlowCollector<GenerateLoadingDialogUiEvent?> {

    override suspend fun emit(value: GenerateLoadingDialogUiEvent?) {
        // Null events, and any other status, change nothing.
        if (value == null) return
        when (value.status) {
            "0" -> {
                activity.generateLoadingFactory.showGenerateLoadingDialog(false, value.msgList)
            }

            "1" -> {
                // Dismissal comes before generateSheetSuccess, so the dialog is closed when
                // success handling runs.
                activity.generateLoadingFactory.dismissGenerateLoadingDialog()
                activity.generateSheetSuccess()
            }

            "2" -> {
                activity.generateLoadingFactory.showGenerateLoadingDialog(true, value.msgList)
            }

            else -> { }
        }
    }
}
