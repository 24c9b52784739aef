/*
 * Passes a debug message on to AppLog.
 */
package util

import logging.AppLog

object PrintUtilK {
    /** 记一条调试日志 */
    @JvmStatic
    fun log(msg: String?) = AppLog.log(msg)
}
