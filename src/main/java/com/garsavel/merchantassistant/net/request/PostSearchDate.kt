package com.garsavel.merchantassistant.net.request

// 根据日期查询
data class PostSearchDate(var begin_date: String? = null, var end_date: String? = null, val BranchNo: String? = null, val SheetNo: String? = null)
