/*
 * Request carrying optional sheet number, operator id and wave number.
 */
package com.garsavel.merchantassistant.net.request

data class InsertFreashPrBillPrRequest(
        val SheetNo:String?= null,
        val OperId:String?= null,
        val WaveNo:String?= null
): RowBaseReq()
