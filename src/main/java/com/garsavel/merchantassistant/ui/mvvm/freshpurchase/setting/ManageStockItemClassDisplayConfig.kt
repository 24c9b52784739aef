/*
 * Reads the stored bigClass and smallClass strings through SpHelper and leaves defaults and
 * parsing to ManageStockItemClassDisplayLevels.fromStoredValues.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import prefs.SpHelper

/** 入库管理商品分类展示层级：从 SP 读取 key `bigClass` / `smallClass`。 */
object ManageStockItemClassDisplayConfig {

    fun current(): ManageStockItemClassDisplayLevels {
        return ManageStockItemClassDisplayLevels.fromStoredValues(
            bigClass = SpHelper.getInstance("").getString("bigClass"),
            smallClass = SpHelper.getInstance("").getString("smallClass"),
        )
    }
}
