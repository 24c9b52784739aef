/*
 * Prints a delivery dispatch slip for one master record and its items, hiding money fields unless
 * priceGrant is true. The branch roles are swapped compared with the receipt slip: branchIdDb is
 * the receiving store and branchId is the distribution centre. Each row's parsed quantity is also
 * summed into sumQty. That sum prints as a count line after the amount total, and then startPrint
 * sends the slip.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import app.text.ComposeUtils
import app.util.CommonUtils
import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.ui.helper.ItemSizeHelper
import com.garsavel.merchantassistant.util.PriceNumberHelper

object DeliveryOutPrintConvert {
    @JvmStatic
    fun convert(
        masterBean: MasterBean,
        detailBeanList: List<DetailBean>,
        priceGrant: Boolean
    ){
        val device = KMDeviceManager.device
        val iPrinter = device.printer
        iPrinter.initPrint()
        iPrinter.lineWrap(3)
        iPrinter.appendText("配送出库单", FontSizeEnum.LARGE, AlignEnum.CENTER)
        iPrinter.lineWrap()
        iPrinter.appendText("单号：" + masterBean.sheetNo)
        iPrinter.appendText("收货门店：[" + masterBean.branchIdDb + "]" + masterBean.branchNameDb)
        iPrinter.appendText("配送中心：[" + masterBean.branchId + "]" + masterBean.branchName)
        iPrinter.appendText("日期：" + masterBean.operDate)

        iPrinter.lineWrap(1)
        iPrinter.appendLabel("名称", "规格", "数量", "小计")
        iPrinter.appendText("--------------------------------")

        // Starts at 0.0 and grows by each row's parsed acturalQty through add2, so rows of 1.5 and
        // 2 leave it at 3.5.
        var sumQty = 0.0
        detailBeanList.forEach {
            sumQty=CommonUtils.add2(CommonUtils.parseDoubleSafe(it.acturalQty), sumQty)
            iPrinter.appendText(it.itemName)
            iPrinter.appendText(it.itemSubno)
            // The size text comes from ItemSizeHelper, built from itemSize and unitFactor. A blank
            // result prints as an empty column.
            val itemSizeDisplay = ItemSizeHelper.getDisplayItemSize(it.itemSize, it.unitFactor)
            iPrinter.appendLabel(
                if (priceGrant)  PriceNumberHelper.displayPrice(it.acturalPrice) else "--",
                itemSizeDisplay.takeIf {s->CommonUtils.isNotBlank(s) }?:"",
                ComposeUtils.concatStrings(CommonUtils.formatOptionalThreeDecimals(CommonUtils.parseDoubleSafe(it.acturalQty)),
                    if (CommonUtils.isNullOrBlank(it.unitNo)) "" else it.unitNo),
                    if (priceGrant)  PriceNumberHelper.displayAmt(it.subAmt) else "--",
            )
        }

        iPrinter.appendText("--------------------------------")
        iPrinter.appendText("合计："+( if (priceGrant)  PriceNumberHelper.displayAmt(masterBean.totalAmt) else "--")+"元")
        // This count line prints whether or not priceGrant is set.
        iPrinter.appendText("合计数量："+ CommonUtils.formatOptionalThreeDecimals(sumQty)+"件")
        iPrinter.lineWrap(3)
        iPrinter.startPrint()
    }
}
