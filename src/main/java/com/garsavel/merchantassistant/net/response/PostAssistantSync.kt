package com.garsavel.merchantassistant.net.response

import app.config.AppSettings

/**
 * Interval defaults to AppSettings.getAssistantSyncTime(), read anew each time an instance is built.
 */
data class PostAssistantSync(
    val CustId: String,
    val BranchId: String,
    val JobId: Int,
    val Interval: String? = AppSettings.getAssistantSyncTime()
)
