package com.garsavel.merchantassistant.net.request

/**
 * CustId is private, so only the constructor sets it. The generated equals and toString still use
 * it.
 */
data class CloudPrinterListReq(
    private val CustId: String,  //	true	string	CustId

    )
