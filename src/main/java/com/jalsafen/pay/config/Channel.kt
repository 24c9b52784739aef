/*
 * Defines the channel code strings, which match the channel constants in XddPayConfig. Channel is
 * a StringDef annotation that lets lint flag a String field or parameter set to any other value.
 */
package com.jalsafen.pay.config

import androidx.annotation.StringDef

const val NULL_CHANNELS = ""
const val WX_CHANNELS = "WXCHANNELS"
const val ALIPAY_CHANNELS = "ALIPAYCHANNELS"
const val JD_CHANNELS = "JDCHANNELS"
const val QQPAY_CHANNELS = "QQPAYCHANNELS"
const val DP_CHANNELS = "DPCHANNELS"
const val UNIONPAY_CHANNELS = "UNIONPAYCHANNELS"
const val ECARDPAY_CHANNELS = "ECARDPAYCHANNELS"

/**
 * SOURCE retention means the check runs only at compile time and leaves nothing at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@StringDef(NULL_CHANNELS, WX_CHANNELS, ALIPAY_CHANNELS, JD_CHANNELS, QQPAY_CHANNELS, DP_CHANNELS, UNIONPAY_CHANNELS, ECARDPAY_CHANNELS)
annotation class Channel
