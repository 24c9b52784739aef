/*
 * Tells whether a ClientInfo is a GetWaitApproveListResponse, meaning a client that carries
 * ApproveState.
 */
@file:JvmName("GetWaitApproveListResponseKt")

package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.db.bean.ClientInfo

/**是否为 GetWaitApproveListResponse 客户 */
fun ClientInfo.isYouPiClient(): Boolean{
    return this is GetWaitApproveListResponse
}
