/*
 * Prints a wholesale sales slip. The sale-out branch name is the large centered heading, followed
 * by a fixed title, then the sheet, customer and date lines and the same three-line-per-item table
 * used for the goods-receipt slip. A totals row shows the summed quantity and the master total,
 * both shown as "--" without operGrant. After it come an optional member name and the salesperson
 * lines. Calls run in the order initPrint, then the appends, then startPrint.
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
import app.config.SettingsHolder
import app.util.CommonUtils

object WholeSalePrintConvert {

    @JvmStatic
    fun convert(masterBean: MasterBean, detailBeanList: List<DetailBean>?, clientInfo: ClientInfo, operGrant: Boolean) {
        val printer = KMDeviceManager.device.printer
        printer.initPrint()
        printer.lineWrap(3)
        val settings = SettingsHolder.settings
        val branchName = app.config.AppSettings.getSaleOutBranchName()
        // 1. 标题 saleOutBranchName
        printer.appendText(branchName,fontSize = FontSizeEnum.LARGE, align = AlignEnum.CENTER)
        printer.lineWrap()


        // 2. 标题 "批发销售单"
        printer.appendText("批发销售单",  align = AlignEnum.CENTER)
        printer.lineWrap()
        // 3. 单据信息
        printer.appendText("单号：${masterBean.sheetNo}")

        // The customer code comes from the master bean, but the customer name and telephone come
        // from clientInfo.
        printer.appendText("客户：[${CommonUtils.trimNullToEmpty(masterBean.custNo)}]${clientInfo.custName}")
        printer.appendText("电话：${clientInfo.telephone}")
        printer.appendText("日期：${masterBean.operDate}")

        // 4. 列表表头
        printer.lineWrap()

        printer.appendLabel(arrayOf("名称", "规格", "数量", "小计"))


        // 打印分割线
        printer.appendText("--------------------------------")

        // 5. 商品列表
        var totalQty = 0.0

        // A null list prints no item rows and leaves totalQty at 0.0; otherwise each row's
        // quantity is added to totalQty as the row is printed.
        if (detailBeanList != null)
        for (bean in detailBeanList) {
            printer.appendText(bean.itemName)
            printer.appendText(bean.itemSubno)
            printer.appendLabel(arrayOf(
                    if (operGrant) PriceNumberHelper.displayPrice(bean.acturalPrice) else "--",
                    bean.itemSize ?: "",
                    "${PriceNumberHelper.displayQty(bean.acturalQty)}${if (CommonUtils.isNullOrBlank(bean.unitNo)) "" else bean.unitNo}",
                    if (operGrant) PriceNumberHelper.displayAmt(bean.subAmt) else "--"
            ))
            // Each quantity is converted with toFloat before it is added to the Double total; for
            // example, rows of 2 and 1.5 give 3.5, which the totals row formats and follows with
            // 件.
            totalQty += bean.acturalQty.toFloat()
        }

        // 打印分割线
        printer.appendText("--------------------------------")

        // 6. 合计行
        printer.appendLabel(arrayOf(
                "合计",
                "",
                if (operGrant) "${CommonUtils.formatOptionalTwoDecimals(totalQty)}件" else "--",
                if (operGrant) PriceNumberHelper.displayAmt(masterBean.totalAmt) else "--"
        ))

        // 7. 会员信息
        if (detailBeanList != null) {
            // Only the first detail row is checked for a member name; the line is skipped when the
            // list is empty or that name is null or empty.
            val memberBean: DetailBean? = detailBeanList.firstOrNull()
            if (memberBean != null) {
                val vipName = memberBean.vipName
                if (vipName != null && vipName.length > 0) {
                    printer.appendText("会员姓名：" + vipName)
                }
            }
        }

        // A null salesperson name prints as empty; the phone number is looked up through
        // OperatorHelper using orderMan.
        printer.appendText("业务员：" + (masterBean.orderManName ?: ""))

        // 业务员电话 ：OperatorHelper...
        printer.appendText("业务员电话：${OperatorHelper.getOperatorTel(masterBean.orderMan)}")

        // 操作日期 ：masterBean.operDate
        printer.appendText("操作日期：" + (masterBean.operDate ?: ""))

        // Trailing feeds, then startPrint, which must come after all appended content.
        printer.lineWrap(3)
        printer.startPrint()
    }

}
