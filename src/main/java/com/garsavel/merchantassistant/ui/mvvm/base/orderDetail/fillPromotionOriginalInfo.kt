/*
 * Writes the entity's originalInfo field into the given state, the same source fillOriginalInfo
 * reads, and stores a fresh default OrderHeadItem() when it is null.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun fillPromotionOriginalInfo(originalData: MutableState<OrderHeadItem>, entityState:State<OrderHeadEntity>){
    originalData.value = entityState.value.originalInfo ?: OrderHeadItem()
}
