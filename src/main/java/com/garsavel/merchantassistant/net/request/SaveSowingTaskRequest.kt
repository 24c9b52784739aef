/*
 * Saves one sowing task item's status, with a quantity for each detail.
 */
package com.garsavel.merchantassistant.net.request

data class SaveSowingTaskRequest(
    val sheetId: Long,
    val itemId: Long,
    val status: String,
    val items: List<SowingSubmitItemDto>
)
