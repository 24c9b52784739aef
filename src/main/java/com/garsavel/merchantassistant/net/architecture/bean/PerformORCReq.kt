/*
 * Fills sessionId from the ArchitectureConfig preferences and time when each instance is created;
 * sign starts empty and stays mutable so it can be set afterwards.
 */
package com.garsavel.merchantassistant.net.architecture.bean

import prefs.SpHelper

data class PerformORCReq(
    val sessionId: String = SpHelper.getInstance("ArchitectureConfig").getString("SESSION_ID"),
    var sign: String = "",
    val time: Long = System.currentTimeMillis(),
    val ocrTableFilter: OcrTableParam = OcrTableParam()
)
