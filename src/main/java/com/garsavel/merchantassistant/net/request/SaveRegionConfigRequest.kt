package com.garsavel.merchantassistant.net.request

import app.config.AuthInfo

/**
 * One order-day rule of a business type: its weekdays and regions. The token is read when the
 * object is built unless one is passed; no token gives an empty accessToken.
 */
data class SaveRegionConfigRequest(
    val businessType: Int,
    val orderDays: String,
    val regions: List<SaveRegionConfigRegionRequest>,
    val accessToken: String = AuthInfo.getAccessToken() ?: "",
    val sig: String = ""
)
