/*
 * Edits strings of per-method flag characters whose length matches the five YoupiPaymentMethod
 * entries. visibleValue normalizes raw input, and merge writes the normalized edit over a stored
 * value.
 */
package com.garsavel.merchantassistant.ui.mvp.ui.activity

/**
 * 支付方式设置值按位编辑，每一位对应一种支付方式。
 */
object YoupiPaymentSettingValue {
    private val paymentMethodCount = YoupiPaymentMethod.values().size

    /**
     * 将编辑值按位覆盖到原值上，原值不足时先补 0。
     */
    fun merge(originalValue: String, editedValue: String): String {
        // Example: original "10" pads to "10000", and edited "1" becomes "11111" and overwrites
        // all positions. An original longer than five keeps its extra trailing characters.
        val result = originalValue.padEnd(paymentMethodCount, '0').toCharArray()
        val visibleEditedValue = visibleValue(editedValue)
        // visibleValue always returns exactly paymentMethodCount characters, so every index fits
        // inside result.
        visibleEditedValue.forEachIndexed { index, char -> result[index] = char }
        return String(result)
    }

    /**
     * 转为与支付方式数量等长的展示值：单个 0 或 1 扩展到全部位，过长截断，过短补 0。
     */
    fun visibleValue(value: String): String {
        val trimmed = value.trim()
        // A lone "0" or "1" switches every method off or on. "01" is instead padded to "01000",
        // and an empty value becomes "00000".
        if (trimmed.length == 1 && (trimmed == "0" || trimmed == "1")) {
            return trimmed.repeat(paymentMethodCount)
        }
        if (trimmed.length >= paymentMethodCount) {
            return trimmed.substring(0, paymentMethodCount)
        }
        return trimmed.padEnd(paymentMethodCount, '0')
    }
}
