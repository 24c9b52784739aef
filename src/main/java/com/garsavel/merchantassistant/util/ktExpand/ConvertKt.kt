/*
 * Converts dp and sp values to pixels using the application context's display density; adding 0.5
 * before truncating rounds positive results, so 10 at density 2.75 gives 28.
 */
@file:JvmName("ConvertKt")

package com.garsavel.merchantassistant.util.ktExpand

import com.garsavel.merchantassistant.app.MyApplication

/**
 * dp转px
 */
val Int.dp : Int
    get() = this.toFloat().dp

val Int.px : Int
    get() = this.toFloat().px

/**
 * sp转px
 */
val Int.sp: Float
    get() = this.toFloat().sp

val Float.px: Int
    get() = (this * MyApplication.getContext().getResources().getDisplayMetrics().density + 0.5f).toInt()

val Float.dp: Int
    get() = (this * MyApplication.getContext().getResources().getDisplayMetrics().density + 0.5f).toInt()

val Float.sp: Float
    get() = this * MyApplication.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f
