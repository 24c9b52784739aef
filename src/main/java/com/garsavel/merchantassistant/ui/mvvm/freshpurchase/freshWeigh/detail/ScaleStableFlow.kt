/*
 * Emits only those upstream scale readings that are stable while the view model's deliveryType is
 * 1.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScaleStableFlow(
    private val upstream: Flow<ScaleData>,
    private val viewModel: FreshWeighPurchaseDetailViewModel
) : Flow<ScaleData> {

    override suspend fun collect(collector: FlowCollector<ScaleData>) {
        // Every collect subscribes to upstream anew, with its own ScaleStableCollector.
        upstream.collect(ScaleStableCollector(collector, viewModel))
    }
}
