/*
 * Holds one item's promotion price reply, which is matched against the requested item before its
 * price is used.
 */
package com.garsavel.merchantassistant.net.response

/**
 * 单商品促销价
 */
data class GetSalesPromotionPriceResp(
    val ActuralPrice: String? = null,
    val ItemId: String? = null,
    val ItemSubno: String? = null
) {
    /**
     * 仅当 ItemId/ItemSubno 与当前项一致、且折后价有效正数时返回价串；否则 null。
     */
    fun validPriceFor(itemId: String, itemSubno: String): String? {
        if (ItemId != itemId || ItemSubno != itemSubno) return null
        val p = ActuralPrice?.trim().orEmpty()
        val d = p.toDoubleOrNull() ?: return null
        // Rejects NaN, Infinity, zero and negatives; " 12.50 " passes and returns the trimmed
        // "12.50".
        if (!d.isFinite() || d <= 0.0) return null
        return p
    }
}
