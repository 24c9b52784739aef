/*
 * Login reply parsed from JSON: capitalized keys map through SerializedName, the rest by property
 * name, and BranchList holds nested Branch records.
 */
package com.garsavel.merchantassistant.net.yunfan.bean

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("SessionKey") val sessionKey: String,
    @SerializedName("UserId") val userId: String,
    @SerializedName("UserName") val userName: String,
    @SerializedName("LoginName") val loginName: String,
    val id: String,
    @SerializedName("BranchList") val branchList: List<Branch>,
    val shopAdminId: String,
    val merchantName: String,
    val operSeeSelfOrder: String,
    val businessVersion: String?=null,
    val archivesVersion: String?=null,
    val merchantVersion: String?=null

)
