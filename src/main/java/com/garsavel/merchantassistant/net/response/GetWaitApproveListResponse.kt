/*
 * A client record that adds an ApproveState string; approve() is true only when it equals "1", so
 * "0", "2" and null all give false.
 */
package com.garsavel.merchantassistant.net.response

import com.garsavel.merchantassistant.db.bean.ClientInfo

/**
 * 有批权称的返回值对象  客户端
 */
class GetWaitApproveListResponse(
    val ApproveState: String? = null
) : ClientInfo() {

    /**有权限:true */
    fun approve(): Boolean = ApproveState_1 == ApproveState

    companion object {
        const val ApproveState_0 = "0"

        const val ApproveState_1 = "1"

        const val ApproveState_2 = "2"
    }
}
