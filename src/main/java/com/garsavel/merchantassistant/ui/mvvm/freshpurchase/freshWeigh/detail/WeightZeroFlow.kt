/*
 * Maps a weight flow to Booleans that are true only for exactly 0.0, wrapping each collector in a
 * new WeightZeroCollector.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WeightZeroFlow(
    private val upstream: Flow<Double>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(WeightZeroCollector(collector))
    }
}
