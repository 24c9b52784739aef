/*
 * Serializable wave record in which only WaveName is non-nullable.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class WaveBean(
    val WaveName: String,
    val WaveNo: String?,
    val Memo: String?,
    val SheetNo: String?,
    val Status: String?
) : Serializable
