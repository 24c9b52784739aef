/*
 * Holds read-only clerk, merchant, store and agent ids, codes and names, plus a user id and a
 * numeric work status.
 */
package com.garsavel.merchantassistant.net.youshu.bean

data class ShopMessageVO(
    val agentId: String,
    val clerkCode: String,
    val clerkId: String,
    val clerkMobile: String,
    val clerkName: String,
    val merchantAdminId: Long,
    val merchantCode: String,
    val merchantId: String,
    val storeCode: String,
    val storeId: String,
    val storeName: String,
    val userId: String,
    val workStatus: Int
)
