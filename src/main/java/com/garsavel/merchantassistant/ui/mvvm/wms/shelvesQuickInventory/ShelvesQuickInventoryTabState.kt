/*
 * Groups three tab counts (total, not audited and audited), each defaulting to zero.
 */
package com.garsavel.merchantassistant.ui.mvvm.wms.shelvesQuickInventory

data class ShelvesQuickInventoryTabState(
    val totalCount: Int = 0,
    val noAuditedCount: Int = 0,
    val auditedCount: Int = 0
)
