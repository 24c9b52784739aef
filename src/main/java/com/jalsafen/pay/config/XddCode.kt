/*
 * Result code strings, plus a source-only StringDef annotation restricting annotated Strings to
 * these values.
 */
package com.jalsafen.pay.config

import androidx.annotation.StringDef

/**
 * SEARCH_SUCCESS and PAY_SEARCH share this "0", and CHECK_FAIL shares SAME_CRASHER's "3", so
 * comparing by value cannot tell these codes apart.
 */
const val SUCCESS = "0"
const val SEARCH_SUCCESS = "0"
const val PAY_SUCCESS = "1000"
const val SAME_CRASHER = "3"
const val CANCEL_PAYING = "1011"
const val WAIT_PAYING = "1013"
const val PAY_SEARCH = "0"
const val SAME_STORE = "12"
const val PAY_SEARCH_M = "10000"
const val CHECK_FAIL = "3"

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
@StringDef(SUCCESS, SEARCH_SUCCESS, PAY_SUCCESS, SAME_CRASHER, CANCEL_PAYING, WAIT_PAYING, PAY_SEARCH, SAME_STORE, PAY_SEARCH_M, CHECK_FAIL)
annotation class XddCode
