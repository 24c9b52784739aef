/*
 * Checks that quantity text has at most four integer digits and at most three decimal places.
 */
@file:JvmName("WorkOrderDetailAtyKt")

package com.garsavel.merchantassistant.ui.mvvm.workOrder.orderDetail

/**
 * 检查是否是整数或者是小数
 */
fun isValidBomQtyInput(input: String): Boolean {
    // 正则表达式说明（整串匹配）：
    // [0-9]{1,4}      - 1到4位整数
    // (\.[0-9]{0,3})? - 可选的小数点和最多3位小数
    val pattern = "[0-9]{1,4}(\\.[0-9]{0,3})?".toRegex()
    // Empty text passes; the whole string must match, so "12." is accepted but "12345" is
    // rejected.
    return input.isEmpty() || input.matches(pattern)
}
