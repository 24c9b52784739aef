/*
 * Pure decision helpers for adding goods to a fresh picking bill: mapping the server flag to an
 * outcome, matching item ids after trimming, gating the branch-add entry and deciding which branch
 * goods stay visible. The set from nextAppendExemptItemIds feeds isBranchGoodsVisible, so a
 * just-added item shows even with nothing waiting.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh

import com.garsavel.merchantassistant.net.request.UpdateFreashPrBillBranchDetailReq

/**
 * 鲜购拣货“添加商品”相关的纯逻辑。
 * 仅承载无 Android/网络/UI 依赖的判定。
 */
object FreshWeighAddGoodsHelper {

    /** infreashPrBill 的取值 */
    enum class CheckOutcome {
        /** "0" 需要添加 */
        NEED_ADD,

        /** "1" 商品已在拣货单 */
        ALREADY_IN_BILL,

        /** 其余值：忽略 */
        IGNORE,
    }

    /**
     * Exact string match, so " 0" or null falls to IGNORE.
     */
    fun resolveCheckOutcome(infreashPrBill: String?): CheckOutcome = when (infreashPrBill) {
        "0" -> CheckOutcome.NEED_ADD
        "1" -> CheckOutcome.ALREADY_IN_BILL
        else -> CheckOutcome.IGNORE
    }

    /** 加到单内的商品 itemId 列表里是否包含目标 itemId（比较前去除首尾空白） */
    fun existsInCurrentList(
        list: List<UpdateFreashPrBillBranchDetailReq.PsDetail>,
        itemId: String?,
    ): Boolean {
        if (itemId == null || list.isEmpty()) return false
        // Both sides are trimmed, so " A1 " matches "A1"; an entry with a null itemId never
        // matches.
        return list.any { it.itemId?.trim() == itemId.trim() }
    }

    /**
     * 是否需要展示分部加货入口：
     * - 采购单权限 CaiGouDingDanGrant 必须开启（否则一律不展示）；
     * - 商品类型 itemType == 1 时才展示。
     */
    fun shouldShowBranchAddEntry(caiGouDingDanGrant: Boolean, itemType: Int?): Boolean {
        if (!caiGouDingDanGrant) return false
        return itemType != null && itemType == 1
    }

    /** 是否能定位待追加的新增 item */
    fun canLocatePendingAppendItem(itemId: String?, itemPosition: Int): Boolean = itemId != null && itemPosition > -1

    /** 对新增 item 临时豁免命中的 itemId 集合 */
    fun nextAppendExemptItemIds(newItemId: String?): Set<String> = if (newItemId.isNullOrBlank()) emptySet() else setOf(newItemId.trim())

    /**
     * 新增商品在本分部的“是否展示”判定。
     * - 豁免集合中的商品永远展示，即便 WaitDeliveryQty=0；
     * - 本分部商品在待拣货>0 或已交货≠0 时展示；
     * - 其余情况不展示。
     */
    fun isBranchGoodsVisible(
        item: UpdateFreashPrBillBranchDetailReq.PsDetail,
        waitDeliveryQty: Double,
        branchNo: String?,
        exemptItemIds: Set<String>,
    ): Boolean {
        val isExempt = item.itemId?.trim() in exemptItemIds
        // Example: same branch, waitDeliveryQty 0, deliverQty 0.0 and not exempt gives false;
        // deliverQty -1.0 gives true.
        return isExempt || (item.BranchNo == branchNo && (waitDeliveryQty > 0 || item.deliverQty != 0.0))
    }
}
