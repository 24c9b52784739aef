/*
 * Request types the item-detail screen emits; GetCpreportItemDetail carries the sheet number and
 * item id.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail

sealed class FreshPurchaseItemDetailIntent {
    data object Default : FreshPurchaseItemDetailIntent()
    class GetCpreportItemDetail(val sheetNo: String,val itemId: String) : FreshPurchaseItemDetailIntent()
}
