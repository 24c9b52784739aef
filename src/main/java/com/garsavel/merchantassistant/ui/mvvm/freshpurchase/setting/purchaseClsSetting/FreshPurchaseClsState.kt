/*
 * Holds the class-setting screen's loaded fresh and normal lists with their editable copies;
 * errorMessage is non-blank after a failed load, and changed flips on each update.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.setting.purchaseClsSetting

import com.garsavel.merchantassistant.net.response.FreshPurchaseItemCls

data class FreshPurchaseClsState(
    val freshClsItems: MutableList<FreshPurchaseItemCls> = arrayListOf(),
    val copyFreshClsItems: MutableList<FreshPurchaseItemCls> = arrayListOf(),
    val normalClsItems: MutableList<FreshPurchaseItemCls> = arrayListOf(),
    val copyNormalClsItems: MutableList<FreshPurchaseItemCls> = arrayListOf(),
    val errorMessage: String? = "",
    val changed: Boolean = false,
)
