/*
 * Request body pairing a system variable id with its new value.
 */
package com.garsavel.merchantassistant.net.request

data class UpdateSystemSetRequest(
    val SysVarId: String,
    val SysVarValue: String
)
