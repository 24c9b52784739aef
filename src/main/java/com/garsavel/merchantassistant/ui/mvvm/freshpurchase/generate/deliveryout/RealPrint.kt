/*
 * Prints each order one by one, 200 ms apart, and updates print state once every print callback
 * has come back.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import com.garsavel.merchantassistant.module.function.print.PrinterUtils
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2
import kotlinx.coroutines.delay

/**
 * 逐条打印配送出库单
 */
internal suspend fun realPrint(
    printData: MutableList<GetFreashPrBilPsorderResponse1DATA2>,
    activity: GenerateDeliveryOutActivity
) {
    // Counts completed callbacks; on an empty list none come, so the state is never updated.
    var count = 0
    printData.forEach {
        PrinterUtils.getInstance().FreshDeliveryOutMaster(activity, it) {
            count++
            if (count == printData.size) {
                // 全部单据回调完成后更新打印状态
                activity.updateStateRecordAndPrintState(printData)
            }
        }
        // 每张单据间隔 200 毫秒
        delay(200)
    }
}
