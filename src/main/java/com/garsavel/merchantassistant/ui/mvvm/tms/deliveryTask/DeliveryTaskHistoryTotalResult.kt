/*
 * Pairs a list of history task rows with one totals record.
 */
package com.garsavel.merchantassistant.ui.mvvm.tms.deliveryTask

data class DeliveryTaskHistoryTotalResult(
    val historyTaskList: List<DeliveryTaskHistoryResult>,
    val totalData: DeliveryTaskHistoryTotal
) {
}
