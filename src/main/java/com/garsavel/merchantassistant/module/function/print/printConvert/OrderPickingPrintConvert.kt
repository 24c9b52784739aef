/*
 * Prints a picking list for one box on a 32-column receipt. It starts with a header of box code,
 * branch, picker and print time, then a column heading, then a name line and a barcode/quantity
 * line for each item, between two dashed rules. Right alignment is done by hand: getWordCount
 * measures columns and getEmpty fills the gap with spaces. initPrint runs first and startPrint
 * runs last.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrderDetail
import com.garsavel.merchantassistant.util.DateUtil

/**
 * 拣货单打印
 */
object OrderPickingPrintConvert {

    /**
     * Line width in columns; the padded rows and the 32-dash rules both assume it.
     */
    private const val KEY_58_NUMBER_OF_CHAR = 32

    /**
     * @param recheckOrderDetails 拣货商品表
     * @param boxCode 拣货箱码
     */
    @JvmStatic
    fun convert(boxCode: String, sortOrder: SortOrder, recheckOrderDetails: List<SortOrderDetail>) {
        val printer = KMDeviceManager.device.printer
        printer.initPrint()
        printer.lineWrap(3)

        printer.appendText("商品清单", FontSizeEnum.LARGE, AlignEnum.CENTER)
        printer.lineWrap()
        printer.appendText("箱码：$boxCode")
        printer.appendText("机构：${sortOrder.BranchName}")
        printer.appendText("拣货员：${sortOrder.GatherOperName}")
        printer.appendText("打印时间：${DateUtil.getCurDateStr()}")

        printer.lineWrap(1)
        // Each label measures 9 columns (four CJK characters at 2 each, plus the slash at 1), so
        // 32 - 9 - 9 = 14 spaces.
        printer.appendText("名称/条码${getEmpty(KEY_58_NUMBER_OF_CHAR - getWordCount("名称/条码") - getWordCount("数量/单位"))}数量/单位")
        printer.appendText("--------------------------------")
        recheckOrderDetails.forEach {
            printer.appendText(it.itemName)
            val barcode = it.itemSubNo
            val numUnit = "${it.fjQty}/${it.unitNo}"
            // itemSubNo must be non-null or the !! throws. A 13-digit barcode with "2/箱" (4
            // columns) gets 32 - 13 - 4 = 15 spaces. If the two parts exceed 32, getEmpty gets a
            // negative width and adds no space.
            val empty = getEmpty(KEY_58_NUMBER_OF_CHAR - getWordCount(barcode!!) - getWordCount(numUnit))
            printer.appendText("${barcode}${empty}$numUnit")
        }
        printer.appendText("--------------------------------")

        printer.lineWrap(3)
        printer.startPrint()
    }

    private fun getEmpty(panelWidth: Int): String {
        val builder = StringBuilder()
        for (x in 1..panelWidth) {
            builder.append(" ")
        }
        return builder.toString()
    }

    /**
     * 计算字符串所占个数
     * 0~255 => 1
     * other => 2
     */
    private fun getWordCount(s: String): Int {
        val length = s.length
        var len = 0
        for (i in 0 until length) {
            val ch = Character.codePointAt(s, i).toInt()
            if (ch in 0..255)
                len++
            else
                len += 2
        }
        return len
    }


}
