package com.garsavel.merchantassistant.net.request

/**
 * Only CustId and SheetNo are marked required. The nullable fields default to null, and
 * notBuyPrice defaults to 0.
 */
data class CloudPrintReq(
    val CustId:String,//	true	string	CustId
    val BranchNo:String,//	false	string	门店号
    val TempType:String,//	false	string	模板type
    val SheetNo:String,//	true	string	单据号
    val AttachmentId:Long? = null,//    false	int64	定制化模板标识
    val tempJsonUrl:String? = null,// false	string	定制化模板打印url
    val InvoiceUrl:String? = null,//	false	string	发票内容url
    val ExtField:String? = null,// 扩展字段
    val notBuyPrice:Int = 0,//    是否仅打印未购买的菜品价格单(默认0)
)
