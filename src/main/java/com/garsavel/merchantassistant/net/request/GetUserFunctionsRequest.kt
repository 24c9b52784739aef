/*
 * Groups customer id, user number and access token for a user-functions request.
 */
package com.garsavel.merchantassistant.net.request

data class GetUserFunctionsRequest(
    val custId: String,
    val userNo: String,
    val AccessToken: String,
)
