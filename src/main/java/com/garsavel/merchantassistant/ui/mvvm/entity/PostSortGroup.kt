/*
 * Describes a group with its id, number, name, branch, flag, operator ids and detail list, and
 * extends RowBaseReq; only GatherId may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

import com.garsavel.merchantassistant.net.request.RowBaseReq

/**
 * The generated equals, hashCode and copy use only these constructor properties, not anything
 * inherited from RowBaseReq.
 */
data class PostSortGroup(
        var GatherId: String?,
        var GatherNo: String,
        var GatherName: String,
        var BranchId: String,
        var EntireFlag: String,
        var OperIds: String,
        var Details: List<String>
) : RowBaseReq()
