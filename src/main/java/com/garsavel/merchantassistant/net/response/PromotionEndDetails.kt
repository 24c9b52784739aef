/*
 * Pairs two mutable, nullable lists, goods entries and promotion entries, which stay null until
 * set.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.ui.mvvm.entity.PromotionGoodsInfo

data class PromotionEndDetails(
    var DATA_1: List<PromotionGoodsInfo>? = null,
    var DATA_2: List<PromotionListResponse>? = null
)
