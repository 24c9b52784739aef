package com.garsavel.merchantassistant.net.inventory

import io.reactivex.exceptions.a_2

/**
 * OperId is not a constructor parameter, so equality and copy ignore it.
 */
data class GetInventoryRangeItemRequest(val OperRange: String, val BranchId: String) {
    private val OperId: String = a_2.s()
}
