/*
 * Holds packets to send in order with a delay between them, or a bitmap.
 */
package com.garsavel.merchantassistant.module.function.print.usb

import android.graphics.Bitmap

internal data class FreshWeighUsbPrintJob(
    val packets: List<ByteArray>,
    val bitmap: Bitmap? = null,
    val packetDelayMillis: Long = 0
) {
    init {
        // A job with no packets and no bitmap fails here.
        require(packets.isNotEmpty() || bitmap != null)
    }
}
