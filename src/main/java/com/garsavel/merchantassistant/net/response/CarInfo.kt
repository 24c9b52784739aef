/*
 * Serializable data pair of a car number and car name.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class CarInfo(
    val CarNo: String,
    val CarName: String,
) : Serializable
