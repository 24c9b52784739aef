/*
 * Immutable holder for five required identifiers, from appId through storeId.
 */
package com.jalsafen.pay.bean

data class WxAuthBean (
        val appId: String,
        val subAppId: String,
        val mchId: String,
        val subMchId: String,
        val storeId: String
)
