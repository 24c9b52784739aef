/*
 * Pairs a printer command packet with the bitmap it prints.
 */
package com.garsavel.merchantassistant.module.function.print.usb

import android.graphics.Bitmap

data class FreshWeighUsbLabelContent(
    val packet: ByteArray,
    val bitmap: Bitmap
)
