/*
 * Prints a fresh-goods delivery outbound ticket from one GetFreashPrBilPsorderResponse1DATA2,
 * titled as a wholesale sale (批发销售单) when CustFlag is "1". The delivery center comes from
 * AppSettings rather than from the response. Each detail line prints its name and a quantity, with
 * an optional piece count. A running piece total is kept across the lines and printed with the
 * item count in the closing summary, after which startPrint ends the sequence.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import app.util.CommonUtils
import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.net.response.GetFreashPrBilPsorderResponse1DATA2
import com.garsavel.merchantassistant.util.PriceNumberHelper
import com.blankj.utilcode.util.TimeUtils
import app.config.AppSettings

object FreshDeliveryOutPrintConvert {
    @JvmStatic
    fun convert(masterBean: GetFreashPrBilPsorderResponse1DATA2) {
        val printer = KMDeviceManager.device.printer
        printer.initPrint()
        // AppSettings.getDeliveryCenter() is read once for each of the two values. The center line
        // further down prints only when both are non-null.
        val centerBranchNo = AppSettings.getDeliveryCenter()?.branchNo
        val centerBranchName = AppSettings.getDeliveryCenter()?.branchName
        printer.lineWrap(3)
        var deliveryFlag = "配送出库单"
        if ("1" == masterBean.CustFlag) {
            deliveryFlag = "批发销售单"
        }
        printer.appendText(
            deliveryFlag,
            FontSizeEnum.LARGE,
            AlignEnum.CENTER
        )
        printer.lineWrap()
        printer.appendText(
            "收货门店：[" +
                masterBean.BranchNo?.trim() +
                "]" +
                masterBean.BranchName
        )
        if (centerBranchNo != null && centerBranchName != null) {
            printer.appendText(
                "配送中心：[" +
                    centerBranchNo +
                    "]" +
                    centerBranchName
            )
        }
        printer.appendText("打印时间：" + TimeUtils.getNowString())
        printer.lineWrap(1)
        printer.appendLabel(
            arrayOf(
                "名称",
                "数量"
            )
        )
        printer.appendText("--------------------------------")
        var deliverQty = 0.0
        // A null details list is iterated as empty, which gives no rows and a summary of 0 items.
        for (bean in masterBean.details ?: emptyList()) {
            val qty2 = CommonUtils.toStrippedPlainString(PriceNumberHelper.getQty2(bean.deliverQty))
            val unitNo  = if (bean.unitNo.isNullOrEmpty()) "" else bean.unitNo
            var qty = PriceNumberHelper.displayQty(qty2).plus(unitNo)
            val double = CommonUtils.parseDoubleSafe(bean.Pcs)
            // 件数为0时按1件计，否则把件数追加到数量后
            deliverQty = CommonUtils.add2(if (double == 0.00) 1.00 else double.also { pcs -> qty = qty.plus("，".plus(PriceNumberHelper.displayQty(pcs)).plus("件")) }, deliverQty)
            // Example: lines with Pcs 0 and 2.5 contribute 1 and 2.5 to deliverQty. Only the
            // second line's quantity gets the "，" + displayQty(2.5) + "件" suffix.
            printer.appendLabel(
                arrayOf(
                    bean.itemName.orEmpty(),
                    qty
                )
            )
        }
        printer.appendText("--------------------------------")
        // The item count is details.size, so every entry counts, including those whose Pcs is 0.
        val s = "共".plus(masterBean.details?.size ?: 0).plus("个品，").plus(PriceNumberHelper.displayQty(deliverQty)).plus("件")
        printer.appendText(s)
        printer.lineWrap(7)
        printer.startPrint()
    }
}
