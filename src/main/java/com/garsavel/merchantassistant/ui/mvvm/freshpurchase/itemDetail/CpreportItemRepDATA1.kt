/*
 * Holds one item's detail row as strings: stock, request, purchase, receive, delivery and sales
 * quantities, plus amounts and in-price. Only PurchaseFee is nullable, defaulting to null.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail

data class CpreportItemRepDATA1(
        val ItemName: String,
        val ItemSubNo: String,
        val LifecycleFlag: String,
        val StockQty: String,
        val LastStockQty: String,
        val RequestQty: String,
        val PurchaseQty: String,
        val InPrice: String,
        val ReceiveQty: String,
        val SubAmt: String,
        val DeliverQty: String,
        val PsAmt: String,
        val SoQty: String,
        val SoAmt: String,
        val PurchaseFee: String? = null
)
