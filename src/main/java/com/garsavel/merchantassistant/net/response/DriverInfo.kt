/*
 * Immutable, Serializable pair of non-null DriverNo and DriverName strings.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class DriverInfo(
    val DriverNo: String,
    val DriverName: String
): Serializable
