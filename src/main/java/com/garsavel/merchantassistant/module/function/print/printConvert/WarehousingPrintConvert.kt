/*
 * Prints a titled goods-receipt slip: sheet number, supplier, branch and date, then a table of
 * items, a total and the creator's code and name. Calls always run in the order initPrint, then
 * the appends, then startPrint. When operGrant is false, the price, subtotal and total cells print
 * "--", so the total line reads "合计：--元".
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.util.PriceNumberHelper
import app.util.CommonUtils

object WarehousingPrintConvert {

    /**
     * title 打印标题
     */
    @JvmStatic
    fun convert(
        title: String,
        masterBean: MasterBean,
        detailBeanList: List<DetailBean>?,
        operGrant: Boolean
    ) {
        val printer = KMDeviceManager.device.printer
        printer.initPrint()
        printer.lineWrap(3)

        // The caller's title is the only large, centered line; all other lines use the printer's
        // default size and alignment.
        printer.appendText(title,fontSize = FontSizeEnum.LARGE, align = AlignEnum.CENTER)

        printer.lineWrap()
        // 单据编号
        printer.appendText("单号：${masterBean.sheetNo}")

        // Supplier and branch each print as [code]name, for example "[001]Main".
        printer.appendText("供应商：[${CommonUtils.trimNullToEmpty(masterBean.supNo)}]${masterBean.supName}")
        printer.appendText("机构：[${masterBean.branchId}]${masterBean.branchName}")
        printer.appendText("日期：${masterBean.operDate}")
        printer.lineWrap(1) // 单位行
        printer.appendLabel(arrayOf("名称", "规格", "数量", "小计"))
        // 打印分割线
        printer.appendText("--------------------------------")
        // 商品列表
        if (detailBeanList != null)
            for (bean in detailBeanList) {
                printer.appendText(bean.itemName)
                printer.appendText(bean.itemSubno)
                // Each item takes three lines: its name, its sub-number, then a four-cell row of
                // price, size, quantity and subtotal. The unit is added to the quantity only when
                // unitNo is not blank, and without operGrant the price and subtotal cells show
                // "--".
                printer.appendLabel(arrayOf(
                        if (operGrant) PriceNumberHelper.displayPrice(bean.acturalPrice) else "--",
                        bean.itemSize ?: "",
                        "${PriceNumberHelper.displayQty(bean.acturalQty)}${if (CommonUtils.isNullOrBlank(bean.unitNo)) "" else bean.unitNo}",
                        if (operGrant) PriceNumberHelper.displayAmt(bean.subAmt) else "--"
                ))
            }

        // 打印分割线
        printer.appendText("--------------------------------")

        
        // 合计
        printer.appendText("合计：" + (if (operGrant) PriceNumberHelper.displayAmt(masterBean.totalAmt) else "--") + "元")
        
        // 制单人
        printer.appendText("开单员：[" + CommonUtils.trimNullToEmpty(masterBean.operId) + "]" +  (masterBean.orderManName ?: ""))
        
        // Trailing feeds, then startPrint, which runs only after the totals and the creator line
        // have been appended.
        printer.lineWrap(3)
        printer.startPrint()
    }
}
