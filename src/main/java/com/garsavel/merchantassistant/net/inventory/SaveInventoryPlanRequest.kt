package com.garsavel.merchantassistant.net.inventory

import io.reactivex.exceptions.UserSession

data class SaveInventoryPlanRequest(
    val BranchId: String,
    val OperRange: String,
    val OperRangeCls: String,
    val Memo: String  /*备注*/,
) {
    /**
     * This is set outside the constructor, so equals, hashCode, toString and component functions
     * ignore it, and copy() re-runs UserSession.getOperId().
     */
    private val OperId: String = UserSession.getOperId()
}
