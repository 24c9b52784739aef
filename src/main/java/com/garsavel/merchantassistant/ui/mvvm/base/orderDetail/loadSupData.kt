/*
 * Copies the order head's supInfo into Compose state, storing a newly constructed SupInfo when
 * that field is null, so the state always holds an object.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.db.bean.SupInfo
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadSupData(supData: MutableState<SupInfo>, entityState: State<OrderHeadEntity>) {
    supData.value = entityState.value.supInfo ?: SupInfo()
}
