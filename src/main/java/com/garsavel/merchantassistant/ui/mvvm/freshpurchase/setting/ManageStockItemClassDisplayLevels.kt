/*
 * Holds the class levels used for big-class and small-class display, parsed from stored strings by
 * fromStoredValues. smallLevel is null when no small level applies.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting

/** 入库管理商品分类展示层级（大类 / 小类）。 */
data class ManageStockItemClassDisplayLevels(
    val bigLevel: Int,
    val smallLevel: Int?,
) {
    companion object {
        private const val DEFAULT_BIG_LEVEL = 1
        private const val DEFAULT_SMALL_LEVEL = 2

        /** 未配置 → 大类 1 / 小类 2；`bigClass` 非数字 → 大类 1；`smallClass` 为空或非数字 → 无小类层级。 */
        fun fromStoredValues(bigClass: String?, smallClass: String?): ManageStockItemClassDisplayLevels {
            val bigRaw = bigClass?.trim().orEmpty()
            if (bigRaw.isEmpty()) {
                // A blank bigClass counts as unconfigured, so smallClass is ignored and the
                // defaults 1 and 2 are used.
                return ManageStockItemClassDisplayLevels(DEFAULT_BIG_LEVEL, DEFAULT_SMALL_LEVEL)
            }
            // Surrounding spaces are trimmed, so " 3 " gives 3, while "abc" falls back to 1.
            val big = bigRaw.toIntOrNull() ?: DEFAULT_BIG_LEVEL
            val smallRaw = smallClass?.trim().orEmpty()
            // Once bigClass is set, smallClass gets no default: "7" gives 7, while "x" or a blank
            // value gives null.
            val small = smallRaw.toIntOrNull()
            return ManageStockItemClassDisplayLevels(big, small)
        }
    }
}
