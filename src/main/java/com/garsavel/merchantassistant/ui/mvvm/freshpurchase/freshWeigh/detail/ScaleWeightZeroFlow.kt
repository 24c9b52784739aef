/*
 * Turns a flow of scale readings into a flow of Booleans that are true when a reading's weight is
 * exactly zero.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.scale.ScaleData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ScaleWeightZeroFlow(
    private val upstream: Flow<ScaleData>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is deduplicated, so equal consecutive values are all emitted.
        upstream.collect(ScaleWeightZeroCollector(collector))
    }
}
