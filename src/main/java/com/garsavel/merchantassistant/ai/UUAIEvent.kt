/*
 * One class serves as both request and report. The two-argument constructor builds a report with
 * isOpen false and an empty code, so receivers tell the two kinds apart by initStatus being -1.
 */
package com.garsavel.merchantassistant.ai

/**
 * EventBus event of the AI switch. Posted with [isOpen] and [activateCode] (status -1) it asks the
 * weigh screen to start or stop the AI; posted with a status it reports the result of an init or an
 * activation: 0 success, any other value a failure told by [errorMsg].
 */
class UUAIEvent(
    val isOpen: Boolean = false,
    val activateCode: String = "",
    val initStatus: Int = -1,
    val errorMsg: String = ""
) {
    constructor(initStatus: Int, errorMsg: String) : this(false, "", initStatus, errorMsg)
}
