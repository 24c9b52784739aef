/*
 * Mutable data holder pairing a branch ID with an operator ID; SheetType defaults to "DS" when
 * omitted.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostBranchOperId(
    var BranchId: String,
    var OperId: String,
    var SheetType:String="DS"

)
