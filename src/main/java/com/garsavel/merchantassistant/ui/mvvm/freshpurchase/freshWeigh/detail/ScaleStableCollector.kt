/*
 * Passes only some scale readings on to a downstream collector, as the filter step of
 * ScaleStableFlow.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleData
import kotlinx.coroutines.flow.FlowCollector

class ScaleStableCollector(
    private val collector: FlowCollector<ScaleData>,
    private val viewModel: FreshWeighPurchaseDetailViewModel
) : FlowCollector<ScaleData> {

    override suspend fun emit(value: ScaleData) {
        // Both tests run on every reading, so a deliveryType change applies from the next reading
        // on, and readings that fail are dropped.
        if (value.stable && viewModel.deliveryType == 1) {
            collector.emit(value)
        }
    }
}
