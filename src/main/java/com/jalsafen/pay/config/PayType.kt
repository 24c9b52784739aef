/*
 * Five pay-type string codes, plus a source-only StringDef annotation. Lint flags any String field
 * or parameter marked @PayType that gets a different value.
 */
package com.jalsafen.pay.config

import androidx.annotation.StringDef

const val CODE_CHANNEL = "channel"
const val CODE_PAY_WAY = "gridview"
const val SCAN_SELF_WX = "prompt_wx"
const val SCAN_SELF_ALP = "prompt_alp"
const val SCAN_SELF = "prompt"

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@StringDef(CODE_CHANNEL, CODE_PAY_WAY, SCAN_SELF_WX, SCAN_SELF_ALP, SCAN_SELF)
annotation class PayType
