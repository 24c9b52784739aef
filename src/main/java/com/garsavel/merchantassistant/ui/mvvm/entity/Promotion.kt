/*
 * Groups string keys in one object, and each constant's value is its own name, so callers share
 * the keys instead of retyping literals.
 */
package com.garsavel.merchantassistant.ui.mvvm.entity

object Promotion {
    const val BranchNos = "BranchNos"
    const val PromotionDateDet = "PromotionDateDet"
    const val PromotionDateDet1 = "PromotionDateDet1"
    const val PromotionDateDets = "PromotionDateDets"
    const val DmJson = "DmJson"
    const val DmName = "DmName"

    // 活动种类
    const val PromotionType = "PromotionType"
}
