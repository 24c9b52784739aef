/*
 * Body naming the user to unbind and the operator who performs it.
 */
package com.garsavel.merchantassistant.ui.mvvm.grant.net

data class UnbindRequest(
    val custId: String,
    val operUserId: String,
    val operUserName: String,
    val UserId: String
)
