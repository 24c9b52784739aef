/*
 * Prints a delivery return receipt slip with a header naming the return store and the distribution
 * centre, a four-column row per item, and the amount total. The money columns and the total show
 * "--" unless priceGrant is true. Unlike the other delivery slips, the title follows initPrint
 * with no blank lines before it. A blank line also sits between the closing separator and the
 * total.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import app.text.ComposeUtils
import app.util.CommonUtils
import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.net.response.MasterBean
import com.garsavel.merchantassistant.util.PriceNumberHelper

object DeliveryReturnInPrintConvert {
    @JvmStatic
    fun convert(
        masterBean: MasterBean,
        detailBeanList: List<DetailBean>,
        priceGrant: Boolean
    ){
        val device = KMDeviceManager.device
        val iPrinter = device.printer
        iPrinter.initPrint()
        iPrinter.appendText("配退收货单", FontSizeEnum.LARGE, AlignEnum.CENTER)
        iPrinter.lineWrap()
        iPrinter.appendText("单号：" + masterBean.sheetNo)
        // The return store id goes through trimNullToEmpty before it is placed in the brackets, so
        // a null branchIdDb still prints a bracket pair.
        iPrinter.appendText("退货门店：[" + CommonUtils.trimNullToEmpty(masterBean.branchIdDb) + "]" + masterBean.branchNameDb)
        iPrinter.appendText("配送中心：[" + masterBean.branchId + "]" + masterBean.branchName)
        iPrinter.appendText("日期：" + masterBean.operDate)

        iPrinter.lineWrap(1)
        iPrinter.appendLabel("名称", "规格", "数量", "小计")
        iPrinter.appendText("--------------------------------")

        var sumQty = 0.0
        detailBeanList.forEach {
            sumQty=CommonUtils.add2(CommonUtils.parseDoubleSafe(it.acturalQty), sumQty)
            iPrinter.appendText(it.itemName)
            iPrinter.appendText(it.itemSubno)
            // The columns are price, size, quantity with unit, and subtotal. Size prints as empty
            // when itemSize is null.
            iPrinter.appendLabel(
                if (priceGrant)  PriceNumberHelper.displayPrice(it.acturalPrice) else "--",
                it.itemSize ?:"",
                ComposeUtils.concatStrings(CommonUtils.formatOptionalThreeDecimals(CommonUtils.parseDoubleSafe(it.acturalQty)),
                    if (CommonUtils.isNullOrBlank(it.unitNo)) "" else it.unitNo),
                if (priceGrant)  PriceNumberHelper.displayAmt(it.subAmt) else "--")
        }

        iPrinter.appendText("--------------------------------")
        iPrinter.lineWrap(1)
        iPrinter.appendText("合计："+( if (priceGrant)  PriceNumberHelper.displayAmt(masterBean.totalAmt) else "--")+"元")
        iPrinter.lineWrap(3)
        iPrinter.startPrint()
    }
}
