/*
 * Prints an inventory adjustment ticket (库存调整单). It starts with a header of sheet, branch,
 * direction, type, reason and date. Each DetailBean then gets its name and sub number followed by
 * a three-column row, and the operator line comes before startPrint. Direction is derived from
 * orderType, and several nullable fields are turned into empty text before printing.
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
 * 库存调整单打印
 */
object InventoryManagementPrintConvert {

    @JvmStatic
    fun convert(masterBean: MasterBean, detailBeanList: List<DetailBean>?) {
        val printer = KMDeviceManager.device.printer
        printer.initPrint()
        printer.lineWrap(3)
        printer.appendText(
            "库存调整单",
            FontSizeEnum.LARGE, AlignEnum.CENTER
        )
        printer.lineWrap()
        printer.appendText("单号：" + masterBean.sheetNo)
        printer.appendText(
            "机构：[" +
                masterBean.branchId +
                "]" +
                masterBean.branchName
        )
        // Only orderType "+" prints 入库. Any other value, null included, prints 出库.
        printer.appendText("标志：" + (if (masterBean.orderType == "+") "入库" else "出库"))
        printer.appendText("调整类型：" + masterBean.sheetBrief)
        // A null memo prints an empty reason after the label.
        printer.appendText("调整原因：" + (masterBean.memo ?: ""))
        printer.appendText("日期：" + masterBean.operDate)
        printer.lineWrap()
        printer.appendLabel(
            arrayOf(
                "规格",
                "数量",
                "单位"
            )
        )
        printer.appendText("--------------------------------")
        // With a null list no rows print, but both separators and the operator footer still do.
        if (detailBeanList != null) {
            for (bean in detailBeanList) {
                printer.appendText(bean.itemName)
                printer.appendText(bean.itemSubno)
                // The quantity cell joins displayQty of acturalQty with unitNo unless unitNo is
                // blank. The third cell repeats unitNo and replaces only null, so a blank unit
                // prints as blank there.
                printer.appendLabel(
                    arrayOf(
                        if (bean.itemSize == null) "" else bean.itemSize,
                        PriceNumberHelper.displayQty(bean.acturalQty).plus(if (CommonUtils.isNullOrBlank(bean.unitNo)) "" else bean.unitNo),
                        if (bean.unitNo == null) ""
                        else bean.unitNo
                    )
                )
            }
        }
        printer.appendText("--------------------------------")
        // operId is trimmed only when it has content, otherwise the brackets stay empty.
        // getOperName still receives the untrimmed masterBean.operId together with operName.
        val operId = if (!CommonUtils.isNullOrBlank(masterBean.operId)) masterBean.operId.trim()
        else ""
        printer.appendText(
            "开单员：[" +
                operId +
                "]" + PrintConvertUtil.getOperName(masterBean.operId, masterBean.operName)
        )
        printer.lineWrap(3)
        printer.startPrint()
    }
}
