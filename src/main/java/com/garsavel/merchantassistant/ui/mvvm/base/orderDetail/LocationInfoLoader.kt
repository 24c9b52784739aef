/*
 * Copies the entity's locationInfo text into a String Compose state each time it is called.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadLocationInfo(
    locationInfo: MutableState<String>,
    entityState: State<OrderHeadEntity>
) {
    // A null location becomes an empty string, so the state always holds text.
    locationInfo.value = entityState.value.locationInfo ?: ""
}
