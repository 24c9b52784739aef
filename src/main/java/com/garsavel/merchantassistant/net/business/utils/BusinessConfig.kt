/*
 * Supplies the merchant id, name and type, choosing the source by ErpVersionType.isYunFan(). Each
 * is a getter, so it is read again on every access rather than cached.
 */
package com.garsavel.merchantassistant.net.business.utils

import app.defaults.AppHelper
import com.garsavel.merchantassistant.app.ErpVersionType
import com.garsavel.merchantassistant.config.ShopConfig
import prefs.SpHelper

object BusinessConfig {
    /**
     * A null shop admin id, and likewise a missing stored name below, falls back to an empty
     * string, so these never return null.
     */
    val merchantId: String get() = if (ErpVersionType.isYunFan()) {
        ShopConfig.shopAdminId ?: ""
    } else {
        AppHelper.getCustId()
    }

    val merchantName: String get() = if (ErpVersionType.isYunFan()) {
        SpHelper.getInstance("yunFanSP").getString("merchantName") ?: ""
    } else {
        AppHelper.getCustName() ?: ""
    }

    val merchantType: Int get() = if (ErpVersionType.isYunFan()) {
        // 门店类型（云饭）
        9
    } else {
        5
    }
}
