package com.garsavel.merchantassistant.net.response

import app.config.SettingsHolder

/**
 * Interval defaults to SettingsHolder.assistantSyncTime, read anew each time an instance is built.
 */
data class PostAssistantSync(
    val CustId: String,
    val BranchId: String,
    val JobId: Int,
    val Interval: String? = SettingsHolder.assistantSyncTime
)
