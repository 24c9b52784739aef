/*
 * Copies the entity's car into an OrderHeadItem Compose state as it stands at call time.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadCarInfo(carInfo: MutableState<OrderHeadItem>, entityState: State<OrderHeadEntity>) {
    // A null car becomes a new default OrderHeadItem, keeping the state non-null.
    carInfo.value = entityState.value.car ?: OrderHeadItem()
}
