/*
 * Sealed set of outcomes for promotion requests: list loads, deletion, termination, failure and
 * logout. A when over PromotionResult can cover every case without an else branch.
 */
package com.garsavel.merchantassistant.ui.mvvm.marketing

import com.garsavel.merchantassistant.net.response.PromotionListResponse

sealed class PromotionResult {
    /**
     * Unlike in DiscardPromotionResult, sheetNo here is non-null and defaults to empty.
     */
    class DeletePromotionResult(
        val success: Boolean,
        val sheetNo: String = "",
        val message: String?= ""
    ) : PromotionResult()

    // 终止促销的结果, 字段同 DeletePromotionResult
    class DiscardPromotionResult(
        val success: Boolean,
        val sheetNo: String? = "",
        val message: String? = ""
    ) : PromotionResult()

    // 数据 加载成功
    class LoadPromotionListSuccess(val list: List<PromotionListResponse>) : PromotionResult()

    // 请求失败
    class Failure(val message: String?) : PromotionResult()

    // 未知请求
    class UnknownRequest(val message: String?) : PromotionResult()

    // 登出
    class Logout(val message: String? = null) : PromotionResult()
}
