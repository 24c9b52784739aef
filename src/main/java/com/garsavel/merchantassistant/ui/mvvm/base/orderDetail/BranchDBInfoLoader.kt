/*
 * Copies the entity's branchDBInfo into a BranchInfo Compose state once per call; later entity
 * changes need another call to show.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garsavel.merchantassistant.db.bean.BranchInfo
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadBranchDBInfo(branchDBInfo: MutableState<BranchInfo>, entityState: State<OrderHeadEntity>) {
    // A null branchDBInfo is replaced with a new default BranchInfo.
    branchDBInfo.value = entityState.value.branchDBInfo ?: BranchInfo()
}
