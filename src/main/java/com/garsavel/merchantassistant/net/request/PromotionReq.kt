/*
 * Promotion lookup parameters extending RowBaseReq; all four fields start null.
 */
package com.garsavel.merchantassistant.net.request

//请求参数实体类
class PromotionReq : RowBaseReq() {
   var BranchId:String? = null
   var OperId:String? = null
   var Barcode:String? = null
   var ItemId:String? = null
}
