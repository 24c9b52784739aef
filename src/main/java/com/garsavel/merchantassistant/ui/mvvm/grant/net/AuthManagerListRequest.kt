/*
 * Carries one page request with optional filters for the authorization list.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant.net

import app.defaults.AppHelper

data class AuthManagerListRequest(
    val pageindex: Int,
    val pagesize: Int,
    val UserName: String? = null,
    val GrantType: String? = null,
    val StartTime: String? = null,
    val EndTime: String? = null,
    val branchNo: String? = null,
) {

    /**
     * Read once when the object is built, not on each access.
     */
    private val custId = AppHelper.getCustId()
}
