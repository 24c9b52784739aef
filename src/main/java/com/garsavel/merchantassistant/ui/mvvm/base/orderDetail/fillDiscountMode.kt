/*
 * Copies the entity's discountMode into the given Compose state, writing an empty string when the
 * field is null, so readers never see null.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun fillDiscountMode(discountMode: MutableState<String>, entityState:State<OrderHeadEntity>){
    discountMode.value = entityState.value.discountMode?:""
}
