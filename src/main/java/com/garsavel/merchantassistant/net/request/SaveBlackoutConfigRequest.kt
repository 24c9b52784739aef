/*
 * Request body for saving a blackout period, with its date range, time range and yearly-repeat
 * flag.
 */
package com.garsavel.merchantassistant.net.request

import app.config.AuthInfo

/**
 * accessToken is read from AuthInfo each time an instance is built without one.
 */
data class SaveBlackoutConfigRequest(
    val businessType: Int,
    val name: String,
    val repeatYearly: Int,
    val startDate: String,
    val endDate: String,
    val startTime: String,
    val endTime: String,
    val accessToken: String = AuthInfo.getAccessToken() ?: "", // ✅ 自动塞
    val sig: String = ""  // 空字符串占位
)
