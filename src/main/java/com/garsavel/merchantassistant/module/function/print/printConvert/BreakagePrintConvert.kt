/*
 * Prints a breakage slip for one master record and its detail rows on the printer from
 * KMDeviceManager.device. convert drives the printer in a fixed sequence: initPrint, then appended
 * lines, then startPrint. The appended lines are a large centred title, header lines from
 * masterBean, a column label row, one block per detail row, the amount total and the operator
 * line. No state is kept between calls, so each call builds and prints one whole slip.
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

object  BreakagePrintConvert {
    @JvmStatic
    fun convert(
        masterBean: MasterBean,
        detailBeanList: List<DetailBean>?
    ){
        val device = KMDeviceManager.device
        val iPrinter = device.printer
        iPrinter.initPrint()
        iPrinter.lineWrap(3)
        iPrinter.appendText("报损单", FontSizeEnum.LARGE, AlignEnum.CENTER)

        iPrinter.lineWrap()
        iPrinter.appendText("单号：" + masterBean.sheetNo)
        iPrinter.appendText("机构：[" + masterBean.branchId + "]" + masterBean.branchName)
        iPrinter.appendText("报损原因：" + masterBean.memo)
        iPrinter.appendText("日期：" + masterBean.operDate)

        iPrinter.lineWrap()
        iPrinter.appendLabel("规格", "数量", "单位")
        iPrinter.appendText("--------------------------------")

        // A null detail list skips the item blocks, but the header, separators and total still
        // print.
        detailBeanList?.forEach {
            iPrinter.appendText(it.itemName)
            iPrinter.appendText(it.itemSubno)
            // The quantity column joins displayQty of acturalQty with unitNo through
            // concatStrings, and a blank unit counts as empty. The last column repeats unitNo,
            // with null printed as empty.
            iPrinter.appendLabel( it.itemSize ?: "",
                ComposeUtils.concatStrings(PriceNumberHelper.displayQty(it.acturalQty),  if (CommonUtils.isNullOrBlank(it.unitNo)) "" else it.unitNo),  it.unitNo?:"")
        }

        iPrinter.appendText("--------------------------------")
        iPrinter.appendText("合计：" +PriceNumberHelper.displayAmt(masterBean.totalAmt) +" 元")
        // The bracketed id is operId trimmed, so " 007 " prints as "[007]", and a blank operId
        // gives "[]". orderManName follows, or nothing when it is blank.
        iPrinter.appendText(
            "开单员：[" + (if (CommonUtils.isNullOrBlank(masterBean.operId)) "" else masterBean.operId.trim()).toString() + "]"
                    + (if (CommonUtils.isNullOrBlank(masterBean.orderManName)) "" else masterBean.orderManName)
        )

        iPrinter.lineWrap(3)
        iPrinter.startPrint()
    }
}
