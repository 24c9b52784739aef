/*
 * Carries the SheetNo string that saveInventoryPlan returns inside BaseData1.
 */
package com.garsavel.merchantassistant.net.inventory

data class SaveInventoryPlanResponse(
    val SheetNo: String
)
