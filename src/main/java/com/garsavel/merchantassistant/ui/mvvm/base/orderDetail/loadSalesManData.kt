/*
 * Copies the order head's salesManInfo into Compose state; when that field is null, a freshly
 * constructed OrderHeadItem is stored instead, so the state always holds a value.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.bean.OrderHeadItem
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadSalesManData(salesManData: MutableState<OrderHeadItem>, entityState: State<OrderHeadEntity>) {
    salesManData.value = entityState.value.salesManInfo ?: OrderHeadItem()
}
