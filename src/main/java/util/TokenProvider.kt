/*
 * Adds box codes to a read-only set of printed codes, optionally logging each new code.
 */
package util

import logging.AppLog

/**
 * 下架装箱的已打印箱号集合。
 */
object TokenProvider {
    /** 箱号并入已打印集合，原集合不变。 */
    @JvmStatic
    fun plusPrintedBoxCode(printed: Set<String>, boxCode: String): Set<String> = printed + boxCode

    /** 同上，并把新生成的箱号记入日志，便于追查待删除的子箱。 */
    @JvmStatic
    fun plusPrintedBoxCodeAndRecord(printed: Set<String>, boxCode: String): Set<String> {
        // The new code is logged before the set is built.
        AppLog.log("新生成子箱号: $boxCode")
        return plusPrintedBoxCode(printed, boxCode)
    }
}
