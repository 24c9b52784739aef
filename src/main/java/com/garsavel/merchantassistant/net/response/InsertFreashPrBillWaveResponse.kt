/*
 * Holds a wave's number and name, an optional Memo, Itemclsnos and Operid.
 */
package com.garsavel.merchantassistant.net.response

data class InsertFreashPrBillWaveResponse(
    val WaveNo: String,
    val WaveName: String,
    val Memo: String?,
    val Itemclsnos: String,
    val Operid: String
)
