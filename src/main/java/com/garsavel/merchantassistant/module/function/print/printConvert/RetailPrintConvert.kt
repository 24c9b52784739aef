/*
 * Prints a wholesale order slip on the device printer. It writes the master fields as a header,
 * then for each detail line the item name, the sub-number and a four-column row, then the total,
 * the member, the salesperson and the dates. All output goes to the one printer reached through
 * KMDeviceManager.device, so the call order matters: initPrint comes first, each append is printed
 * in the order it is called, and startPrint comes last. When operGrant is false, the prices,
 * subtotals and total print as "--" while quantities still print.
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

import ext.add2
import ext.formatOptionalThreeDecimals
import ext.isBlankStr
import ext.parseDouble
import ext.trimStr

/**
 * 零散订货 打印
 */
object RetailPrintConvert {

    /**
     * 组装打印数据
     *
     * @param operGrant      为 false 时金额显示为 --
     */
    @JvmStatic
    fun convert(
        masterBean: MasterBean,
        detailBeanList: List<DetailBean>,
        clientInfo: ClientInfo?,
        operGrant: Boolean
    ) {
        KMDeviceManager.device.printer.apply {
            initPrint()
            lineWrap(3)
            // 标题
            appendText("批发订单", FontSizeEnum.LARGE, AlignEnum.CENTER)
            lineWrap(1)
            // 单号
            appendText("单号：${masterBean.sheetNo}")
            // 客户
            appendText("客户：[${masterBean.custNo.trimStr()}]${if (clientInfo != null) clientInfo.custName else ""}")
            // 日期
            appendText("日期：${masterBean.operDate}")
            lineWrap(1)
            appendLabel(arrayOf("名称", "规格", "数量", "小计"))
            appendText("--------------------------------")
            // 详情列表
            var totalQty = 0.0
            for (detail in detailBeanList) {
                totalQty = detail.acturalQty.parseDouble().add2(totalQty)
                appendText(detail.itemName)
                appendText(detail.itemSubno)
                // The first column of each row holds the unit price, or "--" without the grant,
                // because the item name already went out on its own line above.
                val price = if (operGrant) PriceNumberHelper.displayPrice(detail.acturalPrice) else "--"
                val size = detail.itemSize ?: ""
                // The quantity is parsed to a double and formatted by formatOptionalThreeDecimals.
                // The unit number follows directly with no separator and is left off when blank.
                val qty = "${detail.acturalQty.parseDouble().formatOptionalThreeDecimals()}${
                    if (detail.unitNo.isBlankStr()) "" else detail.unitNo
                }"
                var subAmount = "--"
                if (operGrant) {
                    subAmount = PriceNumberHelper.displayAmt(detail.subAmt)
                }
                appendLabel(
                    arrayOf(
                        price,
                        size,
                        qty,
                        subAmount
                    )
                )
            }
            appendText("--------------------------------")
            // 合计金额
            val masterAmount = if (operGrant) {
                PriceNumberHelper.displayAmt(masterBean.totalAmt)
            } else {
                "--"
            }
            appendText(
                "合计：${masterAmount}元"
            )
            // 会员姓名
            detailBeanList.firstOrNull()?.vipName?.takeIf { it.isNotEmpty() }?.let { vip_name ->
                appendText("会员姓名：$vip_name")
            }
            // 业务员
            appendText("业务员：${masterBean.orderManName ?: ""}")
            // 联系电话
            appendText("联系电话：${OperatorHelper.getOperatorTel(masterBean.orderMan)}")
            // 操作时间
            appendText("操作日期：${masterBean.operDate ?: ""}")
            // Trailing blank lines are added before startPrint sends everything appended since
            // initPrint.
            lineWrap(3)
            startPrint()
        }
    }
}
