/*
 * Requires sheet and supplier numbers; the wave number is optional and defaults to null.
 */
package com.garsavel.merchantassistant.net.request

data class MultipleGenerateInStorageRequest (
   val  sheetNo : String,
   val  waveNo : String? = null,
   val  supNo: String
)
