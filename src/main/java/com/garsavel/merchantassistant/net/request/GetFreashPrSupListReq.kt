/*
 * Mutable holder of a required SheetNo plus optional WaveNo and ItemId; it declares no supertype.
 */
package com.garsavel.merchantassistant.net.request

data class GetFreashPrSupListReq(
    var SheetNo:String,
    var WaveNo: String? = null,
    var ItemId:String? = null
)
