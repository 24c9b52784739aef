package com.garsavel.merchantassistant.net.request

/**
 * IsDefault has no default but comes after the defaulted VoiceType and Size, so callers usually
 * pass it by name.
 */
data class CloudPrinterAddReq(
    val CustId: String,  //	true	string	CustId
    val BranchNo:  String,  //	true	string	门店编号
    val BranchName: String , //	true	string	门店名称
    val Supplier: String , //	true	string	打印机供应商
    val Sn:  String  ,  //	true	string	打印机SN
    val Name:String , //	true	string	打印机备注名称
    val VoiceType: String = "2" , //	提示音类型
    val Size:  String = "58",      //	打印纸宽度，58代表58mm的纸
    val IsDefault: Int ,

    )
