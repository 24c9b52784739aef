/*
 * Copies the entity's promotionDesc into the given state, storing an empty string when it is null,
 * so the state always holds text.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun fillPromotionDesc(promotionDescData: MutableState<String>, entityState:State<OrderHeadEntity>){
    promotionDescData.value = entityState.value.promotionDesc ?: ""
}
