/*
 * Prints a shift handover summary from a PrintBean that the caller fills in beforehand. The slip
 * shows the handover date and person, a large centred total, sale and recharge amounts side by
 * side, and one row per payment-type total. Null strings print as empty text, and a null payment
 * list just leaves that section out.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.net.response.GetOperBatchSumResp

import ext.formatDecimal

object ShiftWorkStatisticPrintConvert {
    /**
     * The amount fields are strings printed exactly as given, so the caller must format them. Only
     * each list entry's payAmount is formatted here.
     */
    class PrintBean {
        //交班日期
        var shiftWorkDate: String? = null

        //交班人员
        var shiftWorkMan: String? = null

        //总计
        var totalAmt: String? = null

        //销售
        var saleTotalAmt: String? = null

        //充值
        var rechargeTotalAmt: String? = null

        //收款统计列表
        var getOperBatchSumRespList: List<GetOperBatchSumResp>? = null
    }

    /**
     * 组装打印数据
     */
    @JvmStatic
    fun convert(printBean: PrintBean) {
        KMDeviceManager.device.printer.apply {
            initPrint()
            appendText("交班打印", align = AlignEnum.CENTER, fontSize = FontSizeEnum.LARGE)
            lineWrap()
            appendLabel(arrayOf("交班日期：", printBean.shiftWorkDate ?: ""))
            appendLabel(arrayOf("交班人员：", printBean.shiftWorkMan ?: ""))
            lineWrap(1)
            // The large centred figure under this heading is totalAmt; it prints as an empty line
            // when null.
            appendText("收银统计", align = AlignEnum.CENTER)
            appendText(
                content = printBean.totalAmt ?: "",
                align = AlignEnum.CENTER,
                fontSize = FontSizeEnum.LARGE
            )
            appendLabel(
                arrayOf(
                    "销售：${printBean.saleTotalAmt ?: ""}",
                    "充值：${printBean.rechargeTotalAmt ?: ""}"
                )
            )
            lineWrap(1)
            printBean.getOperBatchSumRespList?.forEach {
                // Each payment row pairs the pay name with its amount formatted by
                // formatDecimal(2).
                arrayOf(it.payName, it.payAmount.formatDecimal(2)).let { labelArray ->
                    appendLabel(labelArray)
                }
            }
            // Eight blank lines end this slip, more than the three used by the other slips.
            lineWrap(8)
            startPrint()
        }
    }
}
