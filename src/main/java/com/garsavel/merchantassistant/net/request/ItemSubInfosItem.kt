/*
 * Sub-item record whose fields are all nullable; implementing Serializable lets instances go
 * through Java serialization.
 */
package com.garsavel.merchantassistant.net.request

import java.io.Serializable

data class ItemSubInfosItem(
    var unit: String? = null,
    var itemSubNo: String? = null,
    var status: String? = null,
    val itemName: String? = null
) : Serializable
