/*
 * Request carrying bottle codes to check, an optional excluded sheet id and the shop admin id.
 */
package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.config.ShopConfig

/**
 * shopAdminId defaults to ShopConfig.shopAdminId, read when each instance is built.
 */
data class CheckBottleCodesExistsRequest(
    val bottleCodeList: List<String>,
    val excludeSheetId: String? = null,
    private val shopAdminId: String? = ShopConfig.shopAdminId
)
