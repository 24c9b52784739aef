/*
 * Holds one sheet's expense amount, sheet number and serial number.
 */
package com.garsavel.merchantassistant.net.response

data class SheetCost(
    val Expense: String,//费用金额
    val SheetNo: String,//单据编号
    val WaveNo: String //流水号
)
