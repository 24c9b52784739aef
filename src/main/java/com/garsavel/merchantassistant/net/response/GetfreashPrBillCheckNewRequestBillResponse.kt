package com.garsavel.merchantassistant.net.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

// 审核 Result
@Parcelize
data class GetfreashPrBillCheckNewRequestBillResponse(
    val SheetNo: String,
    val BranchName: String?,
    val OperName: String?,
    val OperDate: String?,
    val SheetType: String?
) : Parcelable
