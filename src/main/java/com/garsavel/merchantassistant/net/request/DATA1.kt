/*
 * Customer record that Gson maps to and from the capitalised JSON keys named in each annotation.
 */
package com.garsavel.merchantassistant.net.request

import com.google.gson.annotations.SerializedName

data class DATA1 (
    @SerializedName("CustName") val custName: String,

    @SerializedName("CustNo") val custNo: String,

    @SerializedName("LinkMan") val linkMan: String,

    @SerializedName("OweAmount") val oweAmount: String?,

    @SerializedName("Tel") val tel: String,

    @SerializedName("Version") val version: String
)
