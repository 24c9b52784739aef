/*
 * Builds a request body carrying the account type and the merchant identity, taken from
 * BusinessConfig.
 */
package com.garsavel.merchantassistant.net.business.bean

import com.garsavel.merchantassistant.net.business.utils.BusinessConfig

/**
 * The defaults read BusinessConfig each time an instance is built, and the values are kept as
 * built.
 */
data class AuthRecordOrderReq(
    val accountType: Int = 2,
    val merchantId: String = BusinessConfig.merchantId,
    val merchantType: Int =  BusinessConfig.merchantType
)
