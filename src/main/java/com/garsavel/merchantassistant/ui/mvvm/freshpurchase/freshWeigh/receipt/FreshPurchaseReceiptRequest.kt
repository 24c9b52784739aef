/*
 * Query body for the weigh receipt list; only the sheet number is required, and every filter
 * except WaveNo defaults to null.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.receipt

data class FreshPurchaseReceiptRequest(
    private val sheet_no: String,
    private val WaveNo: String?,
    private val itemclsno: String? = null,
    private val CollectNo: String? = null,
    private val SupNo: String? = null,
    private val areaNo: String? = null
)
