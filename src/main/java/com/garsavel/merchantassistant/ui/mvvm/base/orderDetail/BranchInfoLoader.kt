/*
 * Copies the entity's branchInfo, a separate field from branchDBInfo, into a BranchInfo Compose
 * state as it stands at call time.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadBranchInfo(branchInfo: MutableState<BranchInfo>, entityState: State<OrderHeadEntity>) {
    // A null branchInfo is replaced with a new default BranchInfo.
    branchInfo.value = entityState.value.branchInfo ?: BranchInfo()
}
