/*
 * Holds ErrorMsg plus ItemId, ItemName and ItemSubno, all non-null strings.
 */
package com.garsavel.merchantassistant.net.response

data class WMSReceiveCheckResponse(val ErrorMsg: String, val ItemId: String, val ItemName: String, val ItemSubno: String)
