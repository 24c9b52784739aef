/*
 * Holds app-wide settings; the YunFan path suffix is read from ErpVersionType on every call rather
 * than stored here.
 */
package com.garsavel.merchantassistant.config

import com.garsavel.merchantassistant.app.ErpVersionType

object AppConfig {
    /**
     * The scene field that YunFan shops add to a shared mini program path, after the customer and
     * branch fields: the ERP's English name, "yunfan".
     */
    @JvmStatic
    fun getYunFanPathSuffix(): String = ErpVersionType.erpVersionNameEn
}
