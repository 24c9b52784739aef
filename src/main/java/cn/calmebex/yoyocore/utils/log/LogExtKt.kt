/*
 * Sends a message to YoYoInnerUtils at debug, error or info level, with a null message logged as
 * an empty string.
 */
@file:JvmName("LogExtKt")

package cn.calmebex.yoyocore.utils.log

import cn.calmebex.yoyocore.utils.yoyo.YoYoInnerUtils

fun String?.logD() {
    YoYoInnerUtils.logD(2, this ?: "")
}

fun String?.logE() {
    YoYoInnerUtils.logE(2, this ?: "")
}

fun String?.logI() {
    YoYoInnerUtils.logI(2, this ?: "")
}

/** The same logs, called with the message as argument. */
@JvmName("logDMessage")
fun logD(msg: String?) = msg.logD()

/**
 * JvmName is needed because the extension and this function would compile to the same static
 * method taking one String.
 */
@JvmName("logEMessage")
fun logE(msg: String?) = msg.logE()

@JvmName("logIMessage")
fun logI(msg: String?) = msg.logI()
