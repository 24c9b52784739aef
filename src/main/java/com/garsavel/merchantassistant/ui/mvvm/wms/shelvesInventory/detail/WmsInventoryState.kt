/*
 * Lists the results the inventory detail screen can receive, each a data class carrying its
 * payload, so a consumer can handle them with an exhaustive when.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory.detail

import com.garsavel.merchantassistant.net.response.DetailBean

/**
 * SaveOrder and AuditOrder carry a nullable throwable alongside their result rather than having
 * separate failure subtypes.
 */
sealed interface WmsInventoryState {

    /**
     * 账号登出
     */
    data class AccountLogout(val  message: String?) : WmsInventoryState

    /**
     * 获取订单详情的数据
     */
    data class GetOrderDetail(val  list: List<DetailBean>) : WmsInventoryState

    /**
     * 获取原始订单数据
     */
    data class GetOriginalDetail(val  list: List<InventoryPlanItem>) : WmsInventoryState

    /**
     * 审核了订单
     */
    data class AuditOrder(val success: Boolean, val message: String?, val throwable: Throwable?) : WmsInventoryState

    /**
     * 保存了订单
     */
    data class SaveOrder(val sheet: InventorySaveResp?, val throwable: Throwable?, val finish: Boolean) : WmsInventoryState

    /**
     * 校验扫描到的货位商品有效状态
     *  @param error 是否有错误
     */
    data class CheckLocation(val detailBean: DetailBean, val stockQty: String?, val error: Boolean) : WmsInventoryState

}
