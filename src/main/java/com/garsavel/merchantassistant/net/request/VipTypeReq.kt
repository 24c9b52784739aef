/*
 * Request whose only field Gson serializes under the JSON key RowVersion.
 */
package com.garsavel.merchantassistant.net.request

import com.google.gson.annotations.SerializedName

data class VipTypeReq (
    @SerializedName("RowVersion")
    val rowVersion: String
)
