/*
 * Prints a delivery receipt slip for one master record, listing each item with its price, size,
 * quantity and line subtotal. convert takes a non-null detail list and a priceGrant flag that
 * decides whether money figures appear. The header treats branchId as the receiving store and
 * branchIdDb as the distribution centre. The printer calls run as initPrint, then the appended
 * lines, then startPrint.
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

object  DeliveryInPrintConvert {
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
        iPrinter.appendText("配送收货单", FontSizeEnum.LARGE, AlignEnum.CENTER)
        iPrinter.lineWrap()
        iPrinter.appendText("单号：" + masterBean.sheetNo)
        iPrinter.appendText("收货门店：[" + masterBean.branchId + "]" + masterBean.branchName)
        iPrinter.appendText("配送中心：[" + masterBean.branchIdDb + "]" + masterBean.branchNameDb)
        iPrinter.appendText("日期：" + masterBean.operDate)

        iPrinter.lineWrap(1)
        iPrinter.appendLabel("名称", "规格", "数量", "小计")
        iPrinter.appendText("--------------------------------")

        var sumQty = 0.0
        detailBeanList.forEach {
            sumQty=CommonUtils.add2(CommonUtils.parseDoubleSafe(it.acturalQty), sumQty)
            iPrinter.appendText(it.itemName)
            iPrinter.appendText(it.itemSubno)

            // The columns are price, size, quantity with unit, and subtotal. When priceGrant is
            // false, both the price and subtotal columns print "--". acturalQty is parsed with
            // parseDoubleSafe and then formatted by formatOptionalThreeDecimals, so its raw text
            // is never printed directly.
            iPrinter.appendLabel(if (priceGrant)  PriceNumberHelper.displayPrice(it.acturalPrice) else "--",it.itemSize ?:"",
                ComposeUtils.concatStrings(CommonUtils.formatOptionalThreeDecimals(CommonUtils.parseDoubleSafe(it.acturalQty)),
                    if (CommonUtils.isNullOrBlank(it.unitNo)) "" else it.unitNo),
                if (priceGrant)  PriceNumberHelper.displayAmt(it.subAmt) else "--")
        }

        iPrinter.appendText("--------------------------------")
        // Without priceGrant the total also drops to "--", giving "合计：--元".
        iPrinter.appendText("合计："+( if (priceGrant)  PriceNumberHelper.displayAmt(masterBean.totalAmt) else "--")+"元")

        iPrinter.lineWrap(3)
        iPrinter.startPrint()
    }
}
