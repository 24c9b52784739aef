package com.garsavel.merchantassistant.net.response

/**
 * A system variable identifier paired with its value, both non-null.
 */
data class GetFreashPrBillSystemSetResponseDATA1 (
    val SysVarId: String,
    val SysVarValue: String
)
