/*
 * Prints a stock transfer sheet under a title supplied by the caller. It shows the sheet number,
 * the out and in branches as [id]name, the date, then for each detail the name, the sub-number and
 * a row of spec, quantity and unit, and finally the order operator. The sheet shows quantities
 * only, with no prices. The same init, append in order, then startPrint sequence as the other
 * slips is needed.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.util.PriceNumberHelper

/**
 * 调拨单 打印信息
 */
object TransferPrintConvert {

    /**
     * 组装打印数据
     */
    @JvmStatic
    fun convert(
        title: String,
        masterBean: MasterBean,
        detailBeanList: List<DetailBean>,
        branchOut: BranchInfo,//调出仓
        branchIn: BranchInfo //调入仓
    ) {
        KMDeviceManager.device.printer.apply {
            initPrint()
            lineWrap(3)
            // 标题
            appendText(title, FontSizeEnum.LARGE, AlignEnum.CENTER)
            lineWrap(1)
            // 单号
            appendText("单号：${masterBean.sheetNo}")
            // 调出仓
            appendText("调出仓：[${branchOut.branchId}]${branchOut.branchName}")
            // 调入仓
            appendText("调入仓：[${branchIn.branchId}]${branchIn.branchName}")
            // 日期
            appendText("日期：${masterBean.operDate}")
            lineWrap(1)
            // The header names four columns, but each row leaves the first column blank because
            // the item name is printed on its own line above.
            appendLabel(arrayOf("名称", "规格", "数量", "单位"))
            appendText("--------------------------------")
            // 详情列表
            for (detail in detailBeanList) {
                appendText(detail.itemName)
                appendText(detail.itemSubno)
                val size = detail.itemSize ?: ""
                // Quantity text comes from PriceNumberHelper.displayQty rather than the
                // three-decimal formatting used on the wholesale slip.
                val qty = PriceNumberHelper.displayQty(detail.acturalQty)
                val unitNo = detail.unitNo ?: ""
                // This empty string fills the first column so that spec, quantity and unit fall
                // under the matching header labels.
                val consume_str = ""
                appendLabel(
                    arrayOf(
                        consume_str,
                        size,
                        qty,
                        unitNo
                    )
                )
            }
            appendText("--------------------------------")
            // The operator line joins the master's operId with orderManName; a null name prints as
            // empty.
            appendText(
                "开单员：[${masterBean.operId}]${masterBean.orderManName ?: ""}"
            )
            lineWrap(3)
            startPrint()
        }
    }
}
