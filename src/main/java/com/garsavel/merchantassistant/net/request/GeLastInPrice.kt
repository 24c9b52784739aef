/*
 * Gson maps the JSON key LasterInPrice onto lasterInPrice, which is null when the key is absent.
 */
package com.garsavel.merchantassistant.net.request

import com.google.gson.annotations.SerializedName

data class GeLastInPrice(
    @SerializedName("LasterInPrice") val lasterInPrice: String?
)
