/*
 * Writes the orders to an Excel file, tells the user where it is, marks them as exported, then
 * shares the file at patch.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.generate.deliveryout

import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2
import com.garsavel.merchantassistant.util.ExcelUtil
import com.garsavel.merchantassistant.util.FileShareWeChartUtil
import java.io.File

/**
 * 导出 Excel（Generate 样式）并分享
 */
internal fun exportExcelAndShare(
    patch: String,
    excelName: StringBuilder,
    data: List<GetFreashPrBilPsorderResponse1DATA2>,
    activity: GenerateDeliveryOutActivity
) {
    ExcelUtil.exportGenerateDeliveryOutExcel(patch, excelName.toString(), data)

    // The toast shows only excelName under internal storage, not the full patch.
    activity.showToast("导出完毕，地址为：\n内部存储设备/$excelName.xlsx")

    activity.updateStateRecordAndPrintState(data, true)

    // Shares the file at patch, so patch must point to the file just written.
    FileShareWeChartUtil.shareWechatFriend(activity, File(patch))
}
