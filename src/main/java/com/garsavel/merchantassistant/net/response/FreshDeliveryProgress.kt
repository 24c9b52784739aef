/*
 * Completed count out of a total count for delivery progress.
 */
package com.garsavel.merchantassistant.net.response

data class FreshDeliveryProgress(
    val completedCount: Int,
    val totalCount: Int,
)
