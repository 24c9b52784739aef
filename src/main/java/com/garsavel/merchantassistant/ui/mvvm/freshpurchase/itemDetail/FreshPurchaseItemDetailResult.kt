/*
 * Closed set of outcomes an item detail request can map to, each carrying its own payload or
 * message.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail

sealed class FreshPurchaseItemDetailResult {
    class ItemDetail(val data: CpreportItemRep) : FreshPurchaseItemDetailResult()
    class Logout(val message:String? = null) : FreshPurchaseItemDetailResult()
    class GetCpreportItemDetailErr(val errMsg: String) : FreshPurchaseItemDetailResult()
    data object UnknownRequest : FreshPurchaseItemDetailResult()
}
