/*
 * Request body for removing an item from a shelf; by default, BranchId and OperId are filled in
 * when each instance is built.
 */
package com.garsavel.merchantassistant.net.request

import app.defaults.AppHelper
import io.reactivex.exceptions.UserSession

data class DeleteShelfInfoRequest(
    val BranchId: String? = AppHelper.getShopCode(),
    val ShelfNo: String,
    val ItemNo: String,
    val ItemSubNo: String,
    val OperId: String = UserSession.getOperId()
)
