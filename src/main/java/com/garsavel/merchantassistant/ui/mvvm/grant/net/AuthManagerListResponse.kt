/*
 * Paged list of authorized users with its paging counters and the entries on the current page.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant.net

data class AuthManagerListResponse(
    val index: Int,
    val size: Int,
    val total: Int,
    val totalcount: Int,
    val list: List<AuthManagerList>
)
