package com.garsavel.merchantassistant.net.response

/**
 * Every field is a non-null String, dates included, so values are held as unparsed text.
 */
data class FreshPrBillCPrePort(
        val SheetNo: String, //入库单号
        val BranchNo: String,//门店ID
        val BranchName: String,// 门店名称
        val StartDate: String, //开始日期
        val EndDate: String,// 结束日期
        val OperId: String,// 操作人ID
        val OperName: String,// 操作人名称
        val OperDate: String,// 录单日期----审核
        val OperName1: String,// 操作人1名称----审核
        val OperDate1: String// 录单日期1----审核

)
