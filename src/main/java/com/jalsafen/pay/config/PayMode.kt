/*
 * Two pay mode code strings, plus a source-only StringDef annotation restricting values to them.
 */
package com.jalsafen.pay.config

import androidx.annotation.StringDef

const val SCAN = "0"
const val QR_CODE = "1"

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@StringDef(SCAN, QR_CODE)
annotation class PayMode
