/*
 * Defines a closed set of promotion states: an idle default, a list-load intent holding its
 * request, and outcome cases carrying success flags, messages, throwables, sheet numbers or goods
 * lists.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import com.garsavel.merchantassistant.net.request.PromotionListRequest
import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionGoodsInfo

sealed interface PromotionEndState {
    data object Default : PromotionEndState

    /**
     * As a data class, equal AuditOrder values compare equal, while LoadList and
     * DeletePromotionResult compare by identity.
     */
    data class AuditOrder(
        val success: Boolean,
        val message: String?,
        val throwable: Throwable?
    ) : PromotionEndState

    // 发起请求的意图
    class LoadList(val request: PromotionListRequest) : PromotionEndState

    // 请求结果
    class DeletePromotionResult(
        val success: Boolean,
        val sheetNo: String = "",
        val message: String? = ""
    ) : PromotionEndState

    data class GetOrderDetail(
        val list: List<PromotionGoodsInfo>
    ) : PromotionEndState

    data class SaveOrder(
        val sheetNo: String,
        val throwable: Throwable?
    ) : PromotionEndState
}
