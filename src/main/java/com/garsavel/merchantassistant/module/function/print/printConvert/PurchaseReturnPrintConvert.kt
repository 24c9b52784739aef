/*
 * Prints a purchase return slip. It shows a header of sheet number, supplier, branch and date,
 * then a four-column label heading, then for each detail a name line, a code line and a four-cell
 * row, then the total and the operator. operGrant decides whether prices and amounts print or show
 * as "--". initPrint runs first and startPrint runs last.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import app.util.CommonUtils

import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.util.PriceNumberHelper

/**
 * 采购退货打印
 */
object PurchaseReturnPrintConvert {

    /**
     * @param masterBean 主表数据
     * @param detailBeanList 明细数据
     * @param operGrant 查看成本权限
     */
    @JvmStatic
    fun convert(
        masterBean: MasterBean,
        detailBeanList: List<DetailBean>?,
        operGrant: Boolean
    ) {
        val printer = KMDeviceManager.device.printer
        printer.initPrint()
        printer.lineWrap(3)

        printer.appendText("采购退货单", FontSizeEnum.LARGE, AlignEnum.CENTER)
        printer.lineWrap()
        printer.appendText("单号：${masterBean.sheetNo}")
        printer.appendText("供应商：[${CommonUtils.trimNullToEmpty(masterBean.supNo)}]${masterBean.supName}")
        printer.appendText("机构：[${masterBean.branchId}]${masterBean.branchName}")
        printer.appendText("日期：${masterBean.operDate}")

        printer.lineWrap(1)
        printer.appendLabel(arrayOf("名称", "规格", "数量", "小计"))
        printer.appendText("--------------------------------")
        var totalQty = 0.0
        // A null list prints the heading and both rules with no rows between them.
        detailBeanList?.forEach {
            totalQty = CommonUtils.add2(CommonUtils.parseDoubleSafe(it.acturalQty), totalQty)

            printer.appendText(it.itemName)
            printer.appendText(it.itemSubno)
            val unitPrice = if (operGrant) PriceNumberHelper.displayPrice(it.acturalPrice) else "--"
            val norms = it.itemSize ?: ""
            // The quantity is parsed and formatted, then the unit is appended with no separator,
            // so the text reads like a number directly followed by 箱. A blank unit adds nothing.
            val numUnit = "${CommonUtils.formatOptionalThreeDecimals(CommonUtils.parseDoubleSafe(it.acturalQty))}${if (CommonUtils.isNullOrBlank(it.unitNo)) "" else it.unitNo}"
            // Without operGrant the subtotal prints as "--". The unit price in the first cell
            // prints as "--" too.
            val subTotal = if (operGrant) PriceNumberHelper.displayAmt(it.subAmt) else "--"
            printer.appendLabel(arrayOf(unitPrice, norms, numUnit, subTotal))
        }
        printer.appendText("--------------------------------")

        // The total comes from masterBean.totalAmt rather than a sum of the rows, and is masked in
        // the same way.
        printer.appendText("合计：${if (operGrant) PriceNumberHelper.displayAmt(masterBean.totalAmt) else "--"}元")
        // A null orderManName prints as nothing after the bracketed operId.
        printer.appendText("开单员：[${CommonUtils.trimNullToEmpty(masterBean.operId)}]${masterBean.orderManName ?: ""}")

        printer.lineWrap(3)
        printer.startPrint()
    }


}
