/*
 * Data class holding one required WaveNo string and extending RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

data class GetFreashPrBillWaveDetailRequest(
    val WaveNo: String
) : RowBaseReq()
