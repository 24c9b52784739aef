/*
 * Paged query for a customer's attachments that extends RowBaseReq; page index and page size are
 * sent as strings.
 */
package com.garsavel.merchantassistant.net.request

class GetAttachmentListReq(
    private val CustId: String,
    private val PageIndex: String,
    private val PageSize: String,
    private var TempType: String = ""
) : RowBaseReq()
