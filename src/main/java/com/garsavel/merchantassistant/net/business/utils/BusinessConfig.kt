package com.garsavel.merchantassistant.net.business.utils

import app.defaults.AppHelper
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.config.ShopConfig
import prefs.SpHelper

object BusinessConfig {
    /**
     * In YunFan mode a missing shop admin id gives an empty string, never null.
     */
    fun getMerchantId(): String = if (ErpVersionType.isYunFan()) {
        ShopConfig.getShopAdminId() ?: ""
    } else {
        AppHelper.getCustId()
    }

    fun getMerchantName(): String = if (ErpVersionType.isYunFan()) {
        SpHelper.getInstance("yunFanSP").getString("merchantName") ?: ""
    } else {
        AppHelper.getCustName()
    }

    /**
     * 9 is the YunFan store type; 5 is used for every other version.
     */
    fun getMerchantType(): Int = if (ErpVersionType.isYunFan()) {
        // 门店类型（云饭）
        9
    } else {
        5
    }
}
