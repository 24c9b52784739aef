/*
 * Body that sets a user's memo; Memo may be null.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant.net

data class UpdateMemoRequest(
    val UserId: String,
    val Memo: String?
)
