/*
 * Wraps a calibration save failure; tareSaved reports whether the tare was already saved.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

class FreshPurchaseCalibrateSaveException(
    val tareSaved: Boolean,
    cause: Throwable
) : RuntimeException(cause)
