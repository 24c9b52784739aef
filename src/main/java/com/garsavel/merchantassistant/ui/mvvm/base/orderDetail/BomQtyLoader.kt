/*
 * Copies the entity's bomQty into an Int Compose state each time it is called.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadBomQty(bomQty: MutableState<Int>, entityState: State<OrderHeadEntity>) {
    // A null quantity defaults to 1 rather than 0, so a missing value reads as one unit.
    bomQty.value = entityState.value.bomQty ?: 1
}
