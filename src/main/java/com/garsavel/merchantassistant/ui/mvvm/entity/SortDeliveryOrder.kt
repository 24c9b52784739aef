/*
 * One sort-delivery order record; TotalAmt is text, and Memo, CustName and the Db branch fields
 * may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import java.io.Serializable

/**
 * Only isSelected is mutable, defaulting to false.
 */
data class SortDeliveryOrder(
    val BranchId: String,
    val BranchName: String,

    val BranchIdDb: String?,    //店面ID
    val BranchNameDb: String?,    //店面名称

    val Memo: String?,
    val OperDate: String,
    val OperName: String,
    val SheetNo: String,
    val TotalAmt: String,      //价格

    val VoucherNo: String,
    val CustNo: String,        //客户ID

    val CustName: String?,     //客户名称
    var isSelected: Boolean = false
) : Serializable
