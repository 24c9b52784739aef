/*
 * Subtracts loaded pieces from item pieces as decimals, and text that does not parse counts as
 * zero.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

import java.math.BigDecimal
import java.math.BigInteger

fun calculateRemainingPieces(itemPieces: String, loadPieces: String): String {
    val itemValue = itemPieces.toBigDecimalOrNull() ?: BigDecimal.ZERO
    val loadValue = loadPieces.toBigDecimalOrNull() ?: BigDecimal.ZERO
    val residue = itemValue.subtract(loadValue)
    // A zero result prints "0". Any other result drops trailing zeros, so "5.50" minus "2" gives
    // "3.5".
    return (if (residue.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else residue.stripTrailingZeros())
        .toPlainString()
}
