/*
 * Groups the payload and result shapes used by GoodsShelfModel's shelf-location requests. PostData
 * serves several operations: only BranchId is required, so each caller fills just the fields its
 * operation uses.
 */
package com.garsavel.merchantassistant.ui.mvvm.goodsShelf

class GoodsShelfData {
    /**
     * 根据门店id，商品id，查询商品对应的货位
     * ma_pr_get_ShelfItem
     * */
    data class PostData(
        val BranchId: String,
        val ItemId: String? = null,
        val ShelfNo: String? = null,
        val OperId: String? = null,
        val CheckType: String? = null,
        val SearchClass: String? = null,
    )

    /**
     * 保存商品货位
     * ma_pr_update_ShelfItem
     * */
    data class PostShelf(
        val BranchId: String,
        val ItemId: String,
        val ShelfNos: String,
    )

    /**
     * Search carries its count as a String, and Detail a single ShelfNo.
     */
    data class Search(
        val Count: String
    )

    data class Detail(
        val ShelfNo: String
    )
}
