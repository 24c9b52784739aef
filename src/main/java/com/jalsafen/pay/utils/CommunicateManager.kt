/*
 * Keeps a rolling record of the last ten communication outcomes and a host-or-socket-exception
 * flag, and statisticErrorFlag switches recording off. statisticsError stores 1 for a failure and
 * 0 for a success, so getErrorTimes is the failure count among the last ten calls. All methods
 * synchronize on this object.
 */
package com.jalsafen.pay.utils

object CommunicateManager {

    @Volatile
    internal var hostOrSocketException: Boolean = false

    @Volatile
    internal var communicateError: LimitQueue<Int> = LimitQueue<Int>(10)

    @Volatile
    internal var statisticErrorFlag: Boolean = true

    @Synchronized
    fun clearErrorTimes() {
        communicateError.clear()
    }

    @Synchronized
    fun getErrorTimes(): Int {
        var errorTimes = 0
        for (aItem in communicateError) {
            errorTimes += aItem
        }
        return errorTimes
    }

    @Synchronized
    fun setHostOrSocketException(mException: Boolean) {
        // While recording is off, the flag keeps its last value rather than being reset.
        if (!statisticErrorFlag) {
            return
        }

        hostOrSocketException = mException
    }

    @Synchronized
    fun setStatisticErrorFlag(flag: Boolean) {
        statisticErrorFlag = flag
    }

    @Synchronized
    fun statisticsError(success: Boolean) {

        if (!statisticErrorFlag) {
            return
        }

        communicateError.add(if (success) 0 else 1)
    }
}
