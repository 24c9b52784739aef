/*
 * Carries nullable SheetNo and WaveNo with a required OperId, and extends RowBaseReq.
 */
package com.garsavel.merchantassistant.net.request

data class GetFreshPrBillPurchaseBillClsRequest (val SheetNo:String?
                                                 ,val WaveNo:String?
                                                 ,val OperId:String) : RowBaseReq()
