package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

import util.Prefs

/** 入库管理商品分类展示层级：从 SP 读取 key `bigClass` / `smallClass`。 */
object ManageStockItemClassDisplayConfig {

    /**
     * Both keys are read on every call, so stored changes apply on the next call.
     */
    fun current(): ManageStockItemClassDisplayLevels {
        return ManageStockItemClassDisplayLevels.fromStoredValues(
            bigClass = Prefs.named("").string("bigClass"),
            smallClass = Prefs.named("").string("smallClass"),
        )
    }
}
