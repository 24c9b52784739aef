/*
 * Copies the entity's originalInfo into the given state; a null originalInfo is replaced by a new
 * default OrderHeadItem(), so the state always holds an item.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun fillOriginalInfo(originalData: MutableState<OrderHeadItem>, entityState:State<OrderHeadEntity>){
    originalData.value = entityState.value.originalInfo ?: OrderHeadItem()
}
