/*
 * Copies the entity's reason text into a String Compose state as it stands at call time.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

/*
        原因加载器
     */
fun loadReason(reasonData: MutableState<String>, entityState: State<OrderHeadEntity>) {
    // A null reason becomes an empty string, keeping the state non-null.
    reasonData.value = entityState.value.reason ?: ""
}
