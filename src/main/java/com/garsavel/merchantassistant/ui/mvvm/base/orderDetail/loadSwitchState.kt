/*
 * Sets the switch's checked state from the order head's recheckState, read once from the entity's
 * current value at call time.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadSwitchState(checkState: MutableState<Boolean>, entityState: State<OrderHeadEntity>) {
    checkState.value = entityState.value.recheckState
}
