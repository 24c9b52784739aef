/*
 * Describes one branch row of a fresh purchase order, with codes, item counts and flags as
 * nullable strings; the mutable details, selected, printed and shared fields default to null or
 * false, and details reuses the update request's detail type.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq

data class GetFreashPrBilPsorderResponse1DATA2(
    /**
     * 门店代码
     * */
    val BranchNo: String?,
    /**
     * 门店名称
     * */
    val BranchName: String?,
    /**
     * 需求品项数
     * */
    val RequestItemQty: String?,
    /**
     * 实发品项数
     * */
    val DeliverItemQty: String?,
    /**
     * 订货人
     * */
    val OperName: String?,
    /**
     * 客户标志
     * */
    val CustFlag: String?,
    /**
     * 配送标志
     * */
    val PsFlag: String?,

    var details: List<UpdateFreashPrBillBranchDetailReq.PsDetail>? = null,
    /**
     * 是否选中
     * */
    var selected: Boolean = false,
    /**
     * 出库单是否打印
     * */
    var printed: Boolean = false,
    /**
     * 是否共享
     * */
    var shared: Boolean = false,

    val OrderSheetNos: String? = null
)
