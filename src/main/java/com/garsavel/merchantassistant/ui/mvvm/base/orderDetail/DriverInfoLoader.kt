/*
 * Copies the entity's driver into an OrderHeadItem Compose state, the same item type that holds
 * car and BOM info.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadDriverInfo(driverInfo: MutableState<OrderHeadItem>, entityState: State<OrderHeadEntity>) {
    // A null driver yields a new default OrderHeadItem.
    driverInfo.value = entityState.value.driver ?: OrderHeadItem()
}
