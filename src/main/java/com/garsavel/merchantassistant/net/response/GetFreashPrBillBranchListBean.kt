/*
 * Non-null branch number and name, implementing Java Serializable.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class GetFreashPrBillBranchListBean(
    val BranchNo: String,
    val BranchName: String
) : Serializable
