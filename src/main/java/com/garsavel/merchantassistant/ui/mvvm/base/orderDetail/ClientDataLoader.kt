/*
 * Copies the entity's clientInfo into a ClientInfo Compose state each time it is called.
 */
package com.garsavel.merchantassistant.ui.mvvm.base.orderDetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.garsavel.merchantassistant.db.bean.ClientInfo
import com.garsavel.merchantassistant.ui.mvvm.base.orderDetail.entity.OrderHeadEntity

fun loadClientData(clientData: MutableState<ClientInfo>, entityState: State<OrderHeadEntity>) {
    // A null clientInfo is replaced by a new default ClientInfo, so readers of the state need no
    // null check.
    clientData.value = entityState.value.clientInfo ?: ClientInfo()
}
