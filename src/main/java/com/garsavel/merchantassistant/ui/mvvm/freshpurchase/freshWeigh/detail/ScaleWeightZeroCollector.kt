/*
 * Maps each scale reading to whether its weight is exactly 0.0, forwarding one Boolean per
 * reading, repeats included.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleData
import kotlinx.coroutines.flow.FlowCollector

class ScaleWeightZeroCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ScaleData> {

    override suspend fun emit(value: ScaleData) {
        // Exact equality: a reading of 0.001 maps to false.
        collector.emit(value.weight == 0.0)
    }
}
