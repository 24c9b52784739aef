/*
 * Serializable purchaser record that pairs an operator id with its display name.
 */
package com.garsavel.merchantassistant.net.request

import java.io.Serializable

data class FreshPurchaserInfo(
    var OperId: String,
    var OperName: String
) : Serializable
