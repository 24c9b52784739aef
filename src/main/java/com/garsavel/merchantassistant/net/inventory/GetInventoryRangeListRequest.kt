/*
 * Carries only a BranchId and, unlike the range-item request, no OperId.
 */
package com.garsavel.merchantassistant.net.inventory

data class GetInventoryRangeListRequest(val BranchId: String)
