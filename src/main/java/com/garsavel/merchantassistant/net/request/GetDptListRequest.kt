/*
 * Carries one user account ID as this request's only field.
 */
package com.garsavel.merchantassistant.net.request

data class GetDptListRequest(
    /**
     * 用户账号
     */
    val OperId: String
)
