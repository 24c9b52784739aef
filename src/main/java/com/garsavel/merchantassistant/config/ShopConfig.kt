/*
 * Reads shop settings from the yunFanSP preferences store on each access, so only initialized is
 * held in memory.
 */
package com.garsavel.merchantassistant.config

import prefs.SpHelper

/**
 * 商家相关配置
 */
object ShopConfig {

    //是否初始化
    var initialized = false

    @JvmStatic
    val branchId: String
        get() = SpHelper.getInstance("yunFanSP").getString("branchId")

    @JvmStatic
    val shopAdminId: String
        get() = SpHelper.getInstance("yunFanSP").getString("shopAdminId")

    /**
     * 是否是m3版本
     */
    @JvmStatic
    fun isMerchantVersionM3(): Boolean {
        val merchantVersionId = SpHelper.getInstance("yunFanSP").getString("merchantVersionId")
        // A stored id that matches no MerchantVersion code makes find return null, so this returns
        // false.
        return MerchantVersion.entries.find { it.code == merchantVersionId } == MerchantVersion.M3
    }
}
