/*
 * Carries a current money amount, a status code and an illegal-message text.
 */
package com.garsavel.merchantassistant.net.business.bean

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class AuthRecordOrderResp(
    val currentMoney :Double = 0.0,
    val illegalMsg: String = "",
    val status :Int = 0,
)
