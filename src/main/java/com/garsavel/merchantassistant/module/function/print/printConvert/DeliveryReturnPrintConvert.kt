/*
 * Prints a delivery-return outbound ticket (配退出库单) in one pass on the printer from
 * KMDeviceManager.device. It calls initPrint, then a large centred title, header lines from the
 * MasterBean, a four-column label row, one block per DetailBean and the total, and ends with
 * startPrint. The object keeps no state, so each call rebuilds the whole ticket from its
 * arguments. The priceGrant flag decides whether money values are printed or replaced by "--".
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
 * 配退出单打印
 */
object DeliveryReturnPrintConvert {

    /**
     * Rows print in the order of detailBeanList. An empty list prints only the header, the two
     * separator lines and the total.
     */
    @JvmStatic
    fun convert(
        masterBean: MasterBean,
        detailBeanList: List<DetailBean>,
        priceGrant: Boolean
    ) {
        val printer = KMDeviceManager.device.printer
        printer.initPrint()
        printer.appendText("配退出库单", FontSizeEnum.LARGE, AlignEnum.CENTER)
        printer.lineWrap()

        printer.appendText("单号：" + masterBean.sheetNo)
        // branchId goes through CommonUtils.trimNullToEmpty before it is bracketed. branchIdDb and
        // the branch names are concatenated as they are.
        printer.appendText(
            "退货门店：[" +
                CommonUtils.trimNullToEmpty(masterBean.branchId) +
                "]" +
                masterBean.branchName
        )
        printer.appendText(
            "配送中心：[" +
                masterBean.branchIdDb +
                "]" +
                masterBean.branchNameDb
        )
        printer.appendText("日期：" + masterBean.operDate)
        printer.lineWrap(1)
        printer.appendLabel(
            arrayOf(
                "名称",
                "规格",
                "数量",
                "小计"
            )
        )
        printer.appendText("--------------------------------")
        var total = 0.0
        var itemSize: String?
        var price: String
        var itemQty: String
        var itemTotal: String
        for (detailBean in detailBeanList) {
            total = CommonUtils.add2(CommonUtils.parseDoubleSafe(detailBean.acturalQty), total)
            printer.appendText(detailBean.itemName)
            printer.appendText(detailBean.itemSubno)
            // A null item size becomes an empty string, so that column of the label array never
            // holds null.
            itemSize = if (detailBean.getItemSize() == null)
                ""
            else
                detailBean.getItemSize()
            // Without priceGrant, the unit price, the line subtotal and the total at the bottom
            // all print as "--". The shown code puts no amount on the ticket in that case.
            price = if (priceGrant) PriceNumberHelper.displayPrice(detailBean.acturalPrice) else "--"
            // The quantity cell is the formatted actural quantity with unitNo joined directly
            // after it. For example, quantity 2 with unitNo 箱 gives the formatted 2 followed by 箱.
            // A blank unitNo adds nothing.
            itemQty = CommonUtils.formatOptionalThreeDecimals(CommonUtils.parseDoubleSafe(detailBean.acturalQty)) +
                (if (CommonUtils.isNullOrBlank(
                        detailBean.unitNo
                    )
                ) "" else detailBean.unitNo)
            itemTotal = if (priceGrant) PriceNumberHelper.displayAmt(detailBean.subAmt) else "--"
            printer.appendLabel(
                arrayOf(
                    price,
                    itemSize,
                    itemQty,
                    itemTotal
                )
            )
        }
        printer.appendText("--------------------------------")
        printer.lineWrap(1)
        printer.appendText(
            "合计：" +
                (if (priceGrant) PriceNumberHelper.displayAmt(masterBean.totalAmt) else "--") +
                "元"
        )
        // lineWrap(3) after the total comes right before startPrint, which is the last printer
        // call.
        printer.lineWrap(3)
        printer.startPrint()
    }
}
