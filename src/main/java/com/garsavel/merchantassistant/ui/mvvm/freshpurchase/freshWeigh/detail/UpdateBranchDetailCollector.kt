/*
 * Calls the view model's updateFreashPrBillBranchDetailSuccess once for every Unit the collected
 * flow emits, ignoring the value itself.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateBranchDetailCollector(
    private val viewModel: FreshWeighPurchaseDetailViewModel
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel.updateFreashPrBillBranchDetailSuccess()
    }
}
