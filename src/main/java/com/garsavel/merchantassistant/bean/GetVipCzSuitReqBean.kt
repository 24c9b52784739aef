/*
 * Joins RowBaseReq with three required strings, userId, CardSource and BranchNo, and is marked
 * Serializable.
 */
package com.garsavel.merchantassistant.bean

import com.garsavel.merchantassistant.net.request.RowBaseReq
import java.io.Serializable

data class GetVipCzSuitReqBean(
    var userId: String,   //会员CODE
    var CardSource:String, //会员卡类型
    var BranchNo:String  //门店编号

)  :RowBaseReq(),Serializable  {

}
