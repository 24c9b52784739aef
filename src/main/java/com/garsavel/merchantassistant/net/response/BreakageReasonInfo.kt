/*
 * Serializable data pair of an Id and a Name.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class BreakageReasonInfo(
    val Id: String,
    val Name: String,
) : Serializable
