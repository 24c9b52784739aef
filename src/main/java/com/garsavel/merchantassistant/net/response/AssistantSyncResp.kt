package com.garsavel.merchantassistant.net.response

/**
 * Interval is held as a String, and only BranchId is nullable.
 */
data class AssistantSyncResp(
    val BranchId: String?,
    val CustId: Int,
    val Interval: String,
    val JobId: Int,
    val JobType: String
)
