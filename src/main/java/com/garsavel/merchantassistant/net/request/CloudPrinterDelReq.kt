package com.garsavel.merchantassistant.net.request

/**
 * All three fields are marked required: the record id plus the printer's Sn and Supplier.
 */
data class CloudPrinterDelReq(
    val id: String,  //	true	string	ID
    val Sn: String, //	true	string	打印机SN
    val Supplier: String  //	true	string	打印机供应商

)
