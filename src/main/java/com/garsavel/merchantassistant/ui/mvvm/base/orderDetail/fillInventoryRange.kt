/*
 * Copies the entity's batchInfo into the range state; a null batchInfo becomes an empty string, so
 * the state always holds text.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun fillInventoryRange(range: MutableState<String>, entityState:State<OrderHeadEntity>){
    range.value = entityState.value.batchInfo ?: ""
}
