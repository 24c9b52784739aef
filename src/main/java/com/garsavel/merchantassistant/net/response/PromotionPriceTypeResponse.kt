/*
 * Pairs a promotion type code with its display name. Equality and hashing use both fields, so two
 * entries match only when code and name agree.
 */
package com.garsavel.merchantassistant.net.response

import java.io.Serializable

data class PromotionPriceTypeResponse(
    val PromotionType: String,
    val PromotionName: String
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PromotionPriceTypeResponse) return false

        if (PromotionType != other.PromotionType) return false
        if (PromotionName != other.PromotionName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = PromotionType.hashCode()
        result = 31 * result + PromotionName.hashCode()
        return result
    }
}
