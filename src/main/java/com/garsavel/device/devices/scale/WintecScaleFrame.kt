/*
 * Holds one parsed reading in kilograms plus optional AD strings. Status bits 0x01, 0x02 and 0x04
 * mark stable, zero and tared.
 */
package com.garsavel.device.devices.scale

data class WintecScaleFrame(
    val status: Int,
    val netWeightKg: Double,
    val tareWeightKg: Double,
    val zeroAd: String?,
    val currentAd: String?,
) {
    val stable: Boolean get() = status and STATUS_STABLE != 0
    val zero: Boolean get() = status and STATUS_ZERO != 0
    val tared: Boolean get() = status and STATUS_TARED != 0

    private companion object {
        const val STATUS_STABLE = 0x01
        const val STATUS_ZERO = 0x02
        const val STATUS_TARED = 0x04
    }
}
