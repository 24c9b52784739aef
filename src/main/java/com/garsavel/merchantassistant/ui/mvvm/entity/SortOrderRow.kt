package com.garsavel.merchantassistant.ui.mvvm.entity

import java.io.Serializable

/**
 * Its var fields, including selected, count in equals and hashCode, so changing one alters
 * equality and can strand rows held in hash-based collections.
 */
data class SortOrderRow(
    val BranchName: String?,   // 门店
    val GatherId: String?,     // 客户编码
    val GatherName: String?,   // 客户名称
    val ItemCount: String?,    // 商品品项数量
    var Status: String?,       // 审核状态
    var SheetNo: String,       // 分拣单号
    val Memo: String? = null,  // 备注
    val GatherOperName: String? = "",  // 分拣人
    val GatherOperId: String? = "",    // 分拣人编码
    var RcCheckOperName: String? = "", // 审核人
    var RcCheckOperId: String? = "",   // 审核人编码
    val RecheckType: String? = "", // 复核类型
    
    // 归集单商品信息字段
    val collectLocationCode: String? = null, // 归集储位码
    val collectNumber: String? = null,       // 归集单号
    
    // 选择状态
    var selected: Boolean = false
) : Serializable
