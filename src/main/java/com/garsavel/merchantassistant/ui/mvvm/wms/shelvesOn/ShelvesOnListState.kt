package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn

import com.garsavel.merchantassistant.net.response.DetailBean
import com.garsavel.merchantassistant.ui.mvvm.wms.shelvesOn.businessOrder.BOrderItem

/**
 * Holds the filters that choose which list loads, namely the business order, detail bean and
 * container code, plus a refresh flag defaulting to false.
 */
data class ShelvesOnListState(
    val refresh: Boolean = false,
    val businessOrder: BOrderItem? = null,
    val detailBean: DetailBean? = null,
    val containerCode: String? = null
)
