package com.garsavel.merchantassistant.net.request

import com.garsavel.merchantassistant.net.response.PriceTagDiscountDetailRes

/**
 *
 *
 *  SheetNo	满减单号
BranchNo	店号
Memo	备注
OperId	操作员id
 */

class InsertDiscountReq (var SheetNo:String ="",val BranchNo:String,val Memo:String,val OperId:String ,var DiscountMode:String): PriceTagDiscountDetailRes()
