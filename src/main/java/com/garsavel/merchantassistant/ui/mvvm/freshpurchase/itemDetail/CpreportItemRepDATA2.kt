/*
 * One recent-purchase record, all strings: supplier, date, valid price, unit, branch and valid
 * quantity.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.itemDetail

data class CpreportItemRepDATA2(
        val SupName: String,
        val OperDate: String,
        val ValidPrice: String,
        val UnitNo: String,
        val BranchName: String,
        val ValidNum: String
)
