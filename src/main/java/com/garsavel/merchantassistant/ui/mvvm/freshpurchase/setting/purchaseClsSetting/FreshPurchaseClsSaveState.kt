package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting

/** 保存状态 */
data class FreshPurchaseClsSaveState(
    val isInitial: Boolean = false,
    val succeed: Boolean = true,
    val errorMessage: String? = "",
    val finishAty: Boolean = false,
    val changed: Boolean = false,
)
