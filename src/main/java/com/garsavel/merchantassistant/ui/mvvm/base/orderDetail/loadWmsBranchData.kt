/*
 * Copies the order head's wmsBranchInfo into Compose state; a null field is replaced by a default
 * WMSStoreInfo, so the state always holds an object.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.garsavel.merchantassistant.net.response.WMSStoreInfo
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadWmsBranchData(branchInfo: MutableState<WMSStoreInfo>, entityState: State<OrderHeadEntity>) {
    branchInfo.value = entityState.value.wmsBranchInfo ?: WMSStoreInfo()
}
