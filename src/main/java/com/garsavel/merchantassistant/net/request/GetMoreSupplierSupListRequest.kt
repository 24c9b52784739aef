/*
 * Request body pairing a required ItemId with an OperId, both non-null.
 */
package com.garsavel.merchantassistant.net.request

data class GetMoreSupplierSupListRequest (val ItemId:String, val OperId:String)
