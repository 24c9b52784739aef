package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.main

/**
 * 门店选中状态保存请求体
 */
data class FreshPurchaseBranchSelectionSaveRequest(
    /** 单号 */
    var SheetNo: String? = "",
    /** 当前采购商品 itemId */
    var ItemId: String? = "",
    /** 当前采购供应商 supId */
    var SupId: String? = "",
    /** 已选门店编号 */
    var BranchNos: String? = ""
)
