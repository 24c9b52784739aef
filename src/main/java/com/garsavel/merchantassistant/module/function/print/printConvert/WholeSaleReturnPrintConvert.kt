/*
 * Builds and prints a wholesale return slip on the shared device printer. It calls initPrint
 * first, then appends text and labels in page order, and calls startPrint last. The page runs as a
 * header with sheet number, customer and date, then one block per detail line, then a footer with
 * the total, salesperson, phone and operation date. When operGrant is false, every price, subtotal
 * and the total print as "--", so quantities still show but money does not.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.db.helper.OperatorHelper
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.util.CommonUtils

/**
 * 打印 批发退货
 */
object WholeSaleReturnPrintConvert {
    @JvmStatic
    fun convert(masterBean: MasterBean, detailBeanList: List<DetailBean>, clientInfo: ClientInfo?, operGrant: Boolean) {
        val printer = KMDeviceManager.device.printer
        printer.initPrint()
        printer.lineWrap(3)
        printer.appendText("批发退货单", FontSizeEnum.LARGE, AlignEnum.CENTER)
        printer.lineWrap(1)
        printer.appendText("单号：" + masterBean.sheetNo)
        // When clientInfo is null the name part is empty, so only the bracketed customer code
        // prints.
        printer.appendText("客户：[" + CommonUtils.trimNullToEmpty(masterBean.custNo) + "]" + (if (clientInfo != null) clientInfo.custName else ""))
        printer.appendText("日期：" + masterBean.operDate)
        printer.lineWrap(1)
        // Column captions for the four-cell rows that appendLabel writes for each item at the end
        // of the loop.
        printer.appendLabel(arrayOf("名称", "规格", "数量", "小计"))
        printer.appendText("--------------------------------")
        var totalQty = 0.0
        for (detailBean in detailBeanList) {
            val acturalQty = CommonUtils.add2(CommonUtils.parseDoubleSafe(detailBean.acturalQty), totalQty)
            totalQty = acturalQty
            // Each item takes two plain text lines before its row.
            printer.appendText(detailBean.itemName)
            printer.appendText(detailBean.itemSubno)
            val price = if (operGrant) PriceNumberHelper.displayPrice(detailBean.acturalPrice) else "--"
            val itemSize = if (detailBean.itemSize == null) "" else detailBean.itemSize
            val num = CommonUtils.formatOptionalThreeDecimals(CommonUtils.parseDoubleSafe(detailBean.acturalQty))
            val safe = if (CommonUtils.isNullOrBlank(detailBean.unitNo)) "" else detailBean.unitNo
            // The quantity and unit are joined with no separator: if num is "2" and the unit is
            // "箱", the cell reads "2箱". A blank or null unit leaves only the number.
            val concatStrings = num + safe
            var subAmt = "--"
            // The subtotal keeps its "--" default unless operGrant allows amounts to print.
            if (operGrant) subAmt = PriceNumberHelper.displayAmt(detailBean.subAmt)
            printer.appendLabel(arrayOf(price, itemSize, concatStrings, subAmt))
        }
        printer.appendText("--------------------------------")
        printer.appendText(
                "合计：" +
                        (if (operGrant) PriceNumberHelper.displayAmt(masterBean.totalAmt) else "--") +
                        "元")
        val orderManName = masterBean.orderManName
        printer.appendText("业务员：" + if (orderManName == null) "" else orderManName)
        // The phone is looked up from the operator record keyed by the order man code, not taken
        // from the master bean.
        printer.appendText("联系电话：" + OperatorHelper.getOperatorTel(masterBean.orderMan))
        val operDate = masterBean.operDate
        printer.appendText("操作日期：" + if (operDate == null) "" else operDate)
        printer.lineWrap(3)
        // Nothing reaches the paper until this call, so any line appended after it would not be
        // part of this slip.
        printer.startPrint()
    }
}
