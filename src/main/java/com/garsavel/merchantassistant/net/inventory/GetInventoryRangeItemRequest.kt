/*
 * Builds a range-item request; OperId is set from UserSession at construction and stays outside
 * equals and copy.
 */
package com.garsavel.merchantassistant.net.inventory

import io.reactivex.exceptions.UserSession

data class GetInventoryRangeItemRequest(val OperRange: String, val BranchId: String) {
    private val OperId: String = UserSession.getOperId()
}
