/*
 * Holds the nullable SheetNos string returned when approving a promotion.
 */
package com.garsavel.merchantassistant.net.response

data class ApprovePromotionResponse(
    val SheetNos: String?
)
