/*
 * Forwards inventory plan calls from the screen to InventoryRepository as suspend functions. It
 * also builds the request that checkInventoryStatus and saveInventoryPlan both take.
 */
package com.garsavel.merchantassistant.ui.mvvm.inventory.batch

import com.garsavel.merchantassistant.base.BaseViewModel
import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeItemResponse
import com.garsavel.merchantassistant.net.inventory.GetInventoryRangeListResponse
import com.garsavel.merchantassistant.net.inventory.SaveInventoryPlanBeforeCheckResponse
import com.garsavel.merchantassistant.net.inventory.SaveInventoryPlanRequest

class InventoryPlanViewModel(
    private val repository: InventoryRepository
) : BaseViewModel() {

    suspend fun getRangeList(branchId: String): List<GetInventoryRangeListResponse> = repository.getRangeList(branchId)

    suspend fun checkInventoryStatus(request: SaveInventoryPlanRequest): SaveInventoryPlanBeforeCheckResponse =
        repository.checkInventoryStatus(request)

    suspend fun saveInventoryPlan(request: SaveInventoryPlanRequest): String {
        // Only the sheet number of the saved plan is passed back to the caller.
        return repository.saveInventoryPlan(request).SheetNo
    }

    fun createSaveInventoryPlanRequest(
        branchId: String,
        operRange: String,
        operRangeCls: List<GetInventoryRangeItemResponse>,
        memo: String? = null
    ): SaveInventoryPlanRequest {
        // Range items are joined by commas: items with RangeItem A and B give "A,B", and an empty
        // list gives an empty string. A null memo is also sent as an empty string.
        return SaveInventoryPlanRequest(
            branchId,
            operRange,
            operRangeCls.joinToString(separator = ","){
                it.RangeItem
            },
            memo.orEmpty()
        )
    }
}
