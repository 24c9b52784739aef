/*
 * Holds counts of total, non-audited and audited entries, plus the full and filtered plan lists
 * for one tab.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesInventory

data class TabState(
    val totalCount: Int = 0,
    val noAuditedCount: Int = 0,
    val auditedCount: Int = 0,
    val totalList: MutableList<ShelvesInventoryMaster> = mutableListOf(),
    val filterList: MutableList<ShelvesInventoryMaster> = mutableListOf(),
)
