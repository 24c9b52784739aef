/*
 * Filter values nested as params inside VipQueryReq; its one field defaults to an empty string.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class VipQueryParams(
    val userSerNumber: String = ""
)
