package com.garsavel.merchantassistant.net.yunfan.bean

/**
 * Only the three version fields may be null; they default to null when omitted.
 */
data class LoginResponse(
    val SessionKey: String,
    val UserId: String,
    val UserName: String,
    val LoginName: String,
    val id: String,
    val BranchList: List<Branch>,
    val shopAdminId: String,
    val merchantName: String,
    val operSeeSelfOrder: String,
    val businessVersion: String?=null,
    val archivesVersion: String?=null,
    val merchantVersion: String?=null

)
