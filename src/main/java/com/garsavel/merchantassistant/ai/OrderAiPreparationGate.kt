/*
 * Runs a preparation callback only when isYunFan and localSwitchEnabled are both true, and reports
 * whether it ran.
 */
package com.garsavel.merchantassistant.ai

object OrderAiPreparationGate {
    @JvmStatic
    fun canPrepare(
        isYunFan: Boolean,
        localSwitchEnabled: Boolean
    ): Boolean {
        return isYunFan && localSwitchEnabled
    }

    @JvmStatic
    fun prepareIfEligible(
        isYunFan: Boolean,
        localSwitchEnabled: Boolean,
        preparation: Runnable
    ): Boolean {
        if (!canPrepare(isYunFan, localSwitchEnabled)) {
            return false
        }
        // If preparation throws, the exception propagates and no true is returned.
        preparation.run()
        return true
    }
}
