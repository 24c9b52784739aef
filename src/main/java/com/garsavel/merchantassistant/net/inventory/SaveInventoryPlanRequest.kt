package com.garsavel.merchantassistant.net.inventory

import io.reactivex.exceptions.a_2

data class SaveInventoryPlanRequest(
    val BranchId: String,
    val OperRange: String,
    val OperRangeCls: String,
    val Memo: String  /*备注*/,
) {
    /**
     * This is set outside the constructor, so equals, hashCode, toString and component functions
     * ignore it, and copy() re-runs a_2.s().
     */
    private val OperId: String = a_2.s()
}
