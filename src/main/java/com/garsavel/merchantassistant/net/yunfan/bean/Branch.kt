/*
 * Gson-mapped branch record: capitalized JSON keys map through SerializedName, id by its own name,
 * and Serializable allows Java serialization.
 */
package com.garsavel.merchantassistant.net.yunfan.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Branch(
    @SerializedName("BranchId") val branchId: String,
    @SerializedName("BranchName") val branchName: String,
    val id: String,
    @SerializedName("Property") val property: String
) : Serializable
