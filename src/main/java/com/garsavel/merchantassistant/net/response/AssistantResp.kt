/*
 * Version strings and a Long id; the defaults are empty strings and zero.
 */
package com.garsavel.merchantassistant.net.response

data class AssistantResp(
    val CurrVersion: String = "",
    val newVersion: String = "",
    val newVerionId: Long = 0L
)
