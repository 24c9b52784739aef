/*
 * Maps the capitalised JSON keys onto camelCase properties through Gson's SerializedName; of
 * these, only BranchId may be null.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName

data class AssistantSyncResp(
    @SerializedName("BranchId") val branchId: String?,
    @SerializedName("CustId") val custId: Int,
    @SerializedName("Interval") val interval: String,
    @SerializedName("JobId") val jobId: Int,
    @SerializedName("JobType") val jobType: String
)
