/*
 * Prints the contents list of a rechecked box. A header gives the box code, branch, rechecker and
 * current time. Each item then gets a name line and a line with the sub-number on the left and
 * "qty/unit" pushed to the right edge. getWordCount estimates the printed width of a string and
 * getEmpty makes the space padding, both measured against a 32-column line.
 */
package com.garsavel.merchantassistant.module.function.print.printConvert

import com.garsavel.device.KMDeviceManager
import com.garsavel.device.bean.AlignEnum
import com.garsavel.device.bean.FontSizeEnum
import com.garsavel.merchantassistant.ui.mvvm.entity.RecheckOrderDetail
import com.garsavel.merchantassistant.ui.mvvm.entity.SortOrder
import com.garsavel.merchantassistant.util.DateUtil

object SortRecheckPrintConvert {

    //打印机打印一行字符的数量限制
    private const val KEY_58_NUMBER_OF_CHAR = 32

    @JvmStatic
    fun convert(
        boxCode: String,
        sortOrder: SortOrder,
        recheckOrderDetails: MutableList<RecheckOrderDetail>
    ) {
        KMDeviceManager.device.printer.apply {
            initPrint()
            lineWrap(3)
            // 标题
            appendText("商品清单", FontSizeEnum.LARGE, AlignEnum.CENTER)
            lineWrap()
            //复核信息
            appendText("箱码：$boxCode")
            appendText("机构：${sortOrder.BranchName}")
            appendText("复核员：${sortOrder.RcCheckOperName ?: ""}")
            // The print time is the moment of printing, from DateUtil, not a time stored on the
            // order.
            appendText("打印时间：${DateUtil.getCurDateStr()}")
            // The header is padded to the full width: "名称/条码" and "数量/单位" each measure 9 (four
            // wide characters at 2 plus a slash at 1), so 32 - 9 - 9 = 14 spaces go between them.
            lineWrap(1)
            //表头
            appendText(
                "名称/条码${
                    getEmpty(
                        KEY_58_NUMBER_OF_CHAR - getWordCount("名称/条码") -
                                getWordCount("数量/单位")
                    )
                }数量/单位"
            )
            appendText("--------------------------------")

            for (item in recheckOrderDetails) {
                //订单数据
                appendText(item.itemName)
                // The `!!` throws if itemSubNo is null, which stops the slip after initPrint and
                // before startPrint.
                val subNo = item.itemSubNo!!
                val rcQtyAndUnitNo = "${item.RcQty}/${item.unitNo}"
                // Example: a 13-digit ASCII sub-number measures 13 and "2/箱" measures 1+1+2 = 4,
                // so 32 - 13 - 4 = 15 spaces. When the two parts together exceed 32, no padding is
                // added.
                appendText(
                    "$subNo${getEmpty(
                        KEY_58_NUMBER_OF_CHAR - getWordCount(subNo) -
                                getWordCount(rcQtyAndUnitNo)
                    )}$rcQtyAndUnitNo"
                )
            }
            appendText("--------------------------------")
            lineWrap(3)
            startPrint()
        }
    }

    /**
     * Returns panelWidth spaces; for zero or a negative width the range 1..panelWidth is empty and
     * the result is "".
     */
    private fun getEmpty(panelWidth: Int): String {
        val stringBuilder = StringBuilder()
        for (i in 1..panelWidth) {
            stringBuilder.append(" ")
        }
        return stringBuilder.toString()
    }

    /**
     * 获取打印一行字符的数量
     */
    private fun getWordCount(s: String): Int {
        //打印一行字符的数量
        var count = 0
        // Visits each UTF-16 index and counts code points up to 0xFF as one column and all others,
        // such as CJK characters, as two.
        for (i in s.indices) {
            val length: Int = Character.codePointAt(s, i)
            count += if (length in 0..0xFF) 1 else 2
        }
        return count
    }
}
