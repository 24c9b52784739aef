/*
 * Renders a throwable's full stack trace into a string and writes it as one AppLog error entry.
 * Failures while logging are only printed.
 */
package com.garsavel.device.util

import java.io.PrintWriter
import java.io.StringWriter
import logging.AppLog

// 通用异常，输出堆栈日志
fun Throwable.logFile() {
    var pw: PrintWriter? = null
    try {
        val writer = StringWriter()
        pw = PrintWriter(writer)
        this.printStackTrace(pw)
        val buffer = writer.toString()
        AppLog.error("MerchantAssistant", buffer)
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        pw?.close()
    }
}
