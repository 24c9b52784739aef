package com.garsavel.merchantassistant.net.response

/**
 * A nullable wave number with a required item class number and name.
 */
data class GetFreashPrBillWaveDetailResponse(
    val WaveNo: String?,
    val ItemClsNo: String,
    val ItemClsName: String
)
