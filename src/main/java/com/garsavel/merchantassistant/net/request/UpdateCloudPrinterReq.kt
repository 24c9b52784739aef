/*
 * Request body carrying a cloud printer's id, name, default flag, branch and size.
 */
package com.garsavel.merchantassistant.net.request

data class UpdateCloudPrinterReq(

    val id: String,
    val Name: String,
    val IsDefault: String,
    val BranchNo: String,
    val BranchName: String,
    val Size: String
)
