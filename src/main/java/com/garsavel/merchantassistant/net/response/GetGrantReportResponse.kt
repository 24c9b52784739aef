/*
 * Holds two nullable report lists, the group set and the sub set.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName

data class GetGrantReportResponse
(
    @SerializedName("DATA_1", alternate = ["RptGroupSet"])
    val RptGroupSet: List<GetGrantReportResponseDATA1>?,
    @SerializedName("DATA_2", alternate = ["RptSubSet"])

    val RptSubSet: List<GetGrantReportResponseDATA2>?,
)
