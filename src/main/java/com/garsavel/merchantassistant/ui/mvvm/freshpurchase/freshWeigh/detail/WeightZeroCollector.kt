/*
 * Maps each Double from upstream to whether it equals 0.0 exactly, emitting one Boolean per value.
 */
package com.garsavel.merchantassistant.ui.mvvm.freshpurchase.freshWeigh.detail

import kotlinx.coroutines.flow.FlowCollector

class WeightZeroCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Double> {

    override suspend fun emit(value: Double) {
        collector.emit(value == 0.0)
    }
}
