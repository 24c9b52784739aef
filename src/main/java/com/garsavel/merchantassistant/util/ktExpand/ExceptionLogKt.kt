/*
 * Writes a Throwable's stack trace into a string and logs it through AppLog; logFileOf renames the
 * function form so its JVM signature doesn't clash with the extension.
 */
@file:JvmName("ExceptionLogKt")

package com.garsavel.merchantassistant.util.ktExpand

import java.io.PrintWriter
import java.io.StringWriter
import logging.AppLog

/**
 *
 * @description: 异常捕获 日志输出
 *
 */
inline fun Throwable.logFile(){
    var pw: PrintWriter? = null
    try {
        val sw = StringWriter()
        pw = PrintWriter(sw)
        this.printStackTrace(pw)
        AppLog.log("MerchantAssistant", sw.toString())
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        pw?.close()
    }
}

/**
 * 函数写法：logFile(e)
 */
@JvmName("logFileOf")
fun logFile(e: Throwable) = e.logFile()
