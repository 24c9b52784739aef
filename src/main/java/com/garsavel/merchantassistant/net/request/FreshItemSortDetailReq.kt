/*
 * Fields for a fresh item sort detail request; every field is optional and defaults to null.
 */
package com.garsavel.merchantassistant.net.request

data class FreshItemSortDetailReq(
    val ItemClsnos: String? = null,
    val Memo: String? = null,
    val WaveName: String? = null,
    val WaveNo: String? = null,
    val branchCode: String? = null,
    val accessToken: String? = null,
    val sig: String? = null,
)
