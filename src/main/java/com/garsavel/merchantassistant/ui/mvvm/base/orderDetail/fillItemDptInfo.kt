/*
 * Copies the entity's itemDptInfo into the given state; when it is null, a newly built default
 * OrderHeadItem() is stored instead, so the state never holds null.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun fillItemDptInfo(itemDptData: MutableState<OrderHeadItem>, entityState:State<OrderHeadEntity>){
    itemDptData.value = entityState.value.itemDptInfo ?: OrderHeadItem()
}
