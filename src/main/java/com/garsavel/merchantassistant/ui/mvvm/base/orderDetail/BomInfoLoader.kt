/*
 * Copies the entity's bomInfo into a Compose state, as it stands at call time; later entity
 * changes need another call.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadBomInfo(bomInfo: MutableState<OrderHeadItem>, entityState: State<OrderHeadEntity>) {
    // A null bomInfo falls back to a new default OrderHeadItem, so the state never holds null.
    bomInfo.value = entityState.value.bomInfo ?: OrderHeadItem()
}
