/*
 * Holds one sort order's branch, gathering, sheet and recheck fields plus its row list, as a value
 * that Java serialization can write whole.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import java.io.Serializable

/**
 * SheetNo, Status, recheck fields, Memo and groupList are var and can change after construction;
 * serializing requires every groupList element to be Serializable.
 */
data class SortOrder(
    val BranchName: String,
    val BranchNo: String,
    val GatherId: String,
    val GatherName: String,
    val ItemCount: String?,
    val OperDate: String,
    val PsSheetNo: String,
    val PsSheetNos: String,
    var SheetNo: String,
    val SheetType: String,
    var Status: String?,
    val GatherOperName: String?,
    val GatherOperId: String?,
    var RcCheckOperName: String?,
    var RcCheckOperId: String?,
    val EntireFlag: String,
    var groupList: List<SortOrderRow>,
    var RecheckType: String?,
    var Memo: String?,
    val collectLocationId: String? = null,
    val collectLocationCode: String? = null,
    val collectNumber: String? = null,
) : Serializable
