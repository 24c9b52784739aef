/*
 * Allows box-code printing only when carton collection is 1, using the whole-print setting for
 * goods type "1".
 */
package com.garsavel.merchantassistant.ui.mvvm.sort

import app.settings.SysSettingUtil

class OrderPickingModel {
    fun canPrintBox(goodsType: String?): Boolean =
        if (SysSettingUtil.getItemCollectInCarton() == 1) if ("1" == goodsType) SysSettingUtil.isWholePrintBoxCode() else SysSettingUtil.isPrintBoxCode()
        else false
}
