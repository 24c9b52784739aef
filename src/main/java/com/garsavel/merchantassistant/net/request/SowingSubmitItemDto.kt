/*
 * Pairs a detail id with its quantity, sent as text, in SaveSowingTaskRequest.items.
 */
package com.garsavel.merchantassistant.net.request

data class SowingSubmitItemDto(
    val detailId: Long,
    val qty: String
)
