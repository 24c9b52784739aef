/*
 * Extends RowBaseReq with a customer id; Id defaults to empty and Code to null.
 */
package com.garsavel.merchantassistant.net.request

class GetYunShangSettingRequest(
    val CustId: String,
    val Id: String = "",
    val Code: String? = null,
) : RowBaseReq()
