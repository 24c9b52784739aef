/*
 * Copies the entity's memo into the memo state, substituting an empty string when the memo is
 * null, so the state always holds text.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun fillMemo(memoData: MutableState<String>, entityState:State<OrderHeadEntity>){
    memoData.value = entityState.value.memo ?: ""
}
