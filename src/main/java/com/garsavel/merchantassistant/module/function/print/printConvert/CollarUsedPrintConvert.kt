/*
 * Prints a usage slip for one master record and its detail rows, using the same initPrint, append
 * and startPrint sequence and layout as the breakage slip. It differs in two ways. The reason line
 * prints empty when memo is null. The operator name comes from PrintConvertUtil.getOperName rather
 * than straight from a master field.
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

object  CollarUsedPrintConvert {
    @JvmStatic
    fun convert(
        masterBean: MasterBean,
        detailBeanList: List<DetailBean>?
    ){
        val device = KMDeviceManager.device
        val iPrinter = device.printer
        iPrinter.initPrint()
        iPrinter.lineWrap(3)
        iPrinter.appendText("领用单", FontSizeEnum.LARGE, AlignEnum.CENTER)

        iPrinter.lineWrap()
        iPrinter.appendText("单号：" + masterBean.sheetNo)
        iPrinter.appendText("机构：[" + masterBean.branchId + "]" + masterBean.branchName)
        iPrinter.appendText("领用原因：" +(if (masterBean.memo == null)  "" else masterBean.memo))
        iPrinter.appendText("日期：" + masterBean.operDate)

        iPrinter.lineWrap()
        iPrinter.appendLabel("规格", "数量", "单位")
        iPrinter.appendText("--------------------------------")

        // A null detail list prints no item blocks, but the header and total lines still appear.
        detailBeanList?.forEach {
            iPrinter.appendText(it.itemName)
            iPrinter.appendText(it.itemSubno)
            iPrinter.appendLabel( it.itemSize ?: "",
                ComposeUtils.concatStrings(PriceNumberHelper.displayQty(it.acturalQty),  if (CommonUtils.isNullOrBlank(it.unitNo)) "" else it.unitNo),  it.unitNo?:"")
        }

        iPrinter.appendText("--------------------------------")
        iPrinter.appendText("合计：" +PriceNumberHelper.displayAmt(masterBean.totalAmt) +"元")
        // The raw operId read here goes to getOperName. The bracketed id below is trimmed and
        // shows "[]" when it is blank.
        val operId: String = masterBean.operId
        iPrinter.appendText(
            "开单员：[" +(if (CommonUtils.isNullOrBlank(masterBean.operId)) "" else masterBean.operId.trim()).toString() +"]"+
            PrintConvertUtil.getOperName(operId, masterBean.operName))
        iPrinter.lineWrap(3)
        iPrinter.startPrint()
    }
}
