package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.adapter

/**
 * 称重采购明细的操作规则。
 */
object FreshWeighPurchaseDetailOperationRules {

        /**
         * 状态为 "9" 的单据不可编辑。
         *
         * @param sheetStatus 当前单据状态。
         */
        fun isPageEditable(sheetStatus: String): Boolean {
        // Only the exact string "9" locks the page; empty or any other value stays editable.
        return sheetStatus != "9"
    }

        /**
         * @param pageEditable 页面整体是否允许编辑。
         * @param itemEditable 当前条目是否允许编辑。
         */
        fun canOperate(pageEditable: Boolean, itemEditable: Boolean): Boolean {
        // A locked page overrides item permission.
        return pageEditable && itemEditable
    }
}
