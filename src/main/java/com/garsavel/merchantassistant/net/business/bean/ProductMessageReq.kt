/*
 * merchantType falls back to BusinessConfig.merchantType, read anew at each construction that
 * omits it.
 */
package com.garsavel.merchantassistant.net.business.bean

import com.garsavel.merchantassistant.net.business.utils.BusinessConfig

data class ProductMessageReq(
    val accountType: Int = 2,
    val merchantType: Int = BusinessConfig.merchantType
)
