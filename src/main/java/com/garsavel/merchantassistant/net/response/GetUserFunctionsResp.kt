/*
 * Data holder for one user's function string, with id, custId and update time.
 */
package com.garsavel.merchantassistant.net.response

data class GetUserFunctionsResp(
    val id: Int,
    val custId: Int,
    val userNo: String?,
    val Imei: String?,
    val userFunctionStr: String?,
    val updateTime: String?
)
