/*
 * Groups four required strings with nine optional ones that default to null; every field is var,
 * so equality and hashCode track later changes.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

data class PostRecheckOrderQty(
        var SheetNos: String,
        var PsSheetNo: String,
        var RcMachine: String,
        var OperId: String,
        var PuSheetNo: String?=null,
        var GatherId: String?=null,
        var ItemIds: String?=null,
        var ItemSubNos: String?=null,
        var PsQtys: String?=null,
        var RcQtys: String?=null,
        var Sns: String?=null,
        var CodeNos: String?=null,
        var dSns: String?=null

)
