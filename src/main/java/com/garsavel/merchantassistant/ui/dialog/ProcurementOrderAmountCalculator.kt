/*
 * Holds the arithmetic and input rules for a procurement order's price, quantity and amount
 * fields, all taken as strings and parsed with BigDecimal. Input that is blank, unparsable or just
 * "." counts as zero. Prices keep up to 4 decimals and amounts up to 2, with trailing zeros
 * stripped. Other helpers decide whether a field is hidden, read-only or editable, and filter
 * amounts as they are typed.
 */
package com.garsavel.merchantassistant.ui.dialog

import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode

object ProcurementOrderAmountCalculator {
    enum class AmountInputStatus {
        ACCEPTED,
        REJECTED,
        CLEAR_AND_WARN
    }

    data class AmountInputResult(
        val status: AmountInputStatus,
        val value: String
    )

    enum class FieldState {
        HIDDEN,
        READ_ONLY,
        EDITABLE
    }

    private val MAX_AMOUNT = BigDecimal("999999")
    /**
     * Allows digits with at most one dot, so "", ".", "12." and ".5" all match.
     */
    private val AMOUNT_PATTERN = Regex("""^\d*(?:\.\d*)?$""")

    @JvmStatic
    fun isPriceModificationForbidden(
        isFresh: Boolean,
        freshFlag: String?,
        normalFlag: String?
    ): Boolean {
        val flag = if (isFresh) {
            freshFlag
        } else {
            normalFlag
        }
        // Only the exact string "1" forbids a price change; null or any other value allows it.
        return flag == "1"
    }

    @JvmStatic
    fun priceFromAmount(amount: String?, quantity: String?): String {
        val quantityValue = decimal(quantity)
        // A zero, negative or unparsable quantity yields "0" instead of dividing. Example: amount
        // "10" and quantity "3" give 3.3333.
        if (quantityValue.compareTo(BigDecimal.ZERO) <= 0) {
            return "0"
        }
        return decimal(amount)
            .divide(quantityValue, 4, RoundingMode.HALF_UP)
            .format(4)
    }

    @JvmStatic
    fun amountFromPrice(price: String?, quantity: String?): String {
        // Example: price "2.5" times quantity "3" gives "7.5".
        return decimal(price).multiply(decimal(quantity)).format(2)
    }

    @JvmStatic
    fun resolveInitialAmount(existingAmount: String?, price: String?, quantity: String?): String {
        return if (existingAmount.isNullOrEmpty()) {
            amountFromPrice(price, quantity)
        } else {
            decimal(existingAmount).format(2)
        }
    }

    @JvmStatic
    fun canEditAmount(quantity: String?): Boolean {
        return decimal(quantity).compareTo(BigDecimal.ZERO) > 0
    }

    @JvmStatic
    @JvmOverloads
    fun permissionState(
        canViewPrice: Boolean,
        canChangePrice: Boolean,
        forceReadOnly: Boolean = false
    ): FieldState {
        // Hidden wins over read-only, so forceReadOnly matters only when the price can be viewed.
        return when {
            !canViewPrice -> FieldState.HIDDEN
            !canChangePrice || forceReadOnly -> FieldState.READ_ONLY
            else -> FieldState.EDITABLE
        }
    }

    @JvmStatic
    fun normalizeAmountInput(rawValue: String?, previousValidValue: String?): AmountInputResult {
        val raw = rawValue.orEmpty()
        val previous = previousValidValue.orEmpty()
        // Example: "12.345" has three decimals and is rejected, and the previous value is
        // returned. "1000000" passes the pattern but exceeds 999999, so the field is cleared.
        if (!raw.matches(AMOUNT_PATTERN) || raw.substringAfter('.', "").length > 2) {
            return AmountInputResult(AmountInputStatus.REJECTED, previous)
        }
        if (decimal(raw) > MAX_AMOUNT) {
            return AmountInputResult(AmountInputStatus.CLEAR_AND_WARN, "")
        }
        return AmountInputResult(AmountInputStatus.ACCEPTED, raw)
    }

    private fun decimal(value: String?): BigDecimal {
        val normalized = value?.trim().orEmpty()
        if (normalized.isEmpty() || normalized == ".") {
            return BigDecimal.ZERO
        }
        return normalized.toBigDecimalOrNull() ?: BigDecimal.ZERO
    }

    private fun BigDecimal.format(scale: Int): String {
        val scaled = setScale(scale, RoundingMode.HALF_UP)
        // Zero returns "0" early. Other values print in plain notation: 100.00 strips to 1E+2,
        // which toPlainString prints as "100", and 7.50 prints as "7.5".
        if (scaled.compareTo(BigDecimal.ZERO) == 0) {
            return "0"
        }
        val normalized = if (scaled.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else scaled.stripTrailingZeros()
        return normalized.toPlainString()
    }
}
