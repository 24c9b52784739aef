/*
 * Copies the order head's reason into a Compose string state, storing an empty string when the
 * reason is null.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadReasonData(reasonData: MutableState<String>, entityState: State<OrderHeadEntity>) {
    reasonData.value = entityState.value.reason ?: ""
}
