/*
 * Request and response models for paged stock-list queries and for updating an item's minimum and
 * maximum stock limits, sharing one default page size.
 */
package com.garsavel.merchantassistant.ui.mvvm.stockLimit

object StockLimitData {
     /**
      * Used as the default PageSize of StockListListReq.
      */
     val PAGE_SIZE = 20

    data class StockUpdateReq(
        var BranchNo: String = "",
        var ItemId: String? = null,
        var MinQty: String? = null,
        var MaxQty: String? = null,
        var OperId: String = ""
    )

    /**
     * Paging starts at PageIndex 1 by default.
     */
    data class StockListListReq(
        var OperId: String = "",
        var BranchNo: String? = null,
        var ItemClsNo: String = "",
        var ItemName: String = "",
        var PageIndex: Int = 1,
        var PageSize: Int = PAGE_SIZE
    )

    /**
     * MinQty and MaxQty default to "1" but may be null.
     */
    data class StockListListResp(
        var ItemId: String = "",//条形码
        var ItemName: String? = null,
        var ItemSubNo: String = "",//货号
        var UnitNo: String = "",//单位，baoxiang 箱、dan配送单位
        var ItemSize: String = "",//规格
        var PsSpec: String = "1",
        var CgSpec: String = "",//箱规
        var MinQty: String? = "1",//最小库存限值
        var MaxQty: String? = "1"//最大库存限值
    )
}
