/*
 * Decides whether purchase orders and receipts count as done from string status codes, with YunFan
 * documents in statuses 2 to 4 deferring to their own flag. Status 9 always counts as done in both
 * checks.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

/**
 * 生鲜采购订货、收货状态的判断规则。
 *
 * 云泛单据在 status 为 2、3、4 时需要同时看分单标识：flag=1 才是完成；
 * 其余情况按原 status 判断是否完成。
 */
internal object FreshPurchaseStatusRules {

    fun isPurchaseOrderDone(
        status: String?,
        purchaseOrderFlag: String? = null,
        isYunFan: Boolean = false,
    ): Boolean {
        // The flag override needs both conditions to hold. A null status skips it and returns
        // false.
        if (status in PURCHASE_COMPLETION_FLAG_STATUSES && isYunFan) {
            return purchaseOrderFlag == COMPLETED_FLAG
        }

        return status == "2" ||
            status == "3" ||
            status == "4" ||
            status == "9"
    }

    fun isPurchaseReceiptDone(
        status: String?,
        purchaseInFlag: String? = null,
        isYunFan: Boolean = false,
        allowMoreTimesGenerateOrder: Boolean = false,
    ): Boolean {
        if (status in PURCHASE_COMPLETION_FLAG_STATUSES && isYunFan) {
            return purchaseInFlag == COMPLETED_FLAG
        }

        // Outside the override, status 2 never completes a receipt. Status 4 completes it only
        // when repeated order generation is not allowed.
        return status == "3" ||
            status == "9" ||
            (status == "4" && !allowMoreTimesGenerateOrder)
    }

    private val PURCHASE_COMPLETION_FLAG_STATUSES = setOf(
        "2",
        "3",
        "4",
    )
    private const val COMPLETED_FLAG = "1"
}
