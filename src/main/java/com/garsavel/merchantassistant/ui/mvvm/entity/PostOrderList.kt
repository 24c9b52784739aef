/*
 * Four required strings are fixed at construction, while the last four optional fields are var and
 * can be set later, so equality and hashCode follow those later assignments.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

/**
 * PuType and Memo default to null and, being val, keep whatever value they were given at
 * construction.
 */
data class PostOrderList(val OperId: String,
                                             val branchno: String,
                                             val begin_date: String,
                                             val end_date: String,
                                             val PuType: String? = null,
                                             val Memo: String? = null,
                                             var collectLocationCode:String?=null,
                                             var GatherOperId:String?=null,
                                             var storeId:String?=null,
                                             var storeCode:String?=null,
) {

}
