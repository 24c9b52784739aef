/*
 * Builds a Result of amount and price strings, replacing null, empty or a lone "." with "0" so
 * each field always holds a value.
 */
package com.garsavel.merchantassistant.ui.dialog

object ProcurementOrderItemResultMapper {
    data class Result(
        val amount: String,
        val price: String
    )

    @JvmStatic
    fun map(amount: String?, price: String?): Result = Result(
        amount = normalizeZero(amount),
        price = normalizeZero(price)
    )

    private fun normalizeZero(value: String?): String {
        return value?.takeIf { it.isNotEmpty() && it != "." } ?: "0"
    }
}
