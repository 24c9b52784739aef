/*
 * Models an absent scale: support() returns false, and open, close, tare, zero and clearTare have
 * empty bodies. The four flows are state flows that never change, so collectors see only their
 * initial values.
 */
package com.garsavel.device.devices

import com.garsavel.device.abs.IScaler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class EmptyScaler : IScaler {
    /**
     * These getters read backing fields declared further down, which works because getters run
     * only when called, after construction.
     */
    override val weight: Flow<Double>
        get() = _weight
    override val tareWeight: Flow<Double>
        get() = _tareWeight

    override val stable: Flow<Boolean>
        get() = _stable
    override val state: Flow<String>
        get() = _state

    /**
     * A StateFlow hands its current value to each new collector, so subscribers get 0.0, 0.0,
     * false and the empty text once and nothing more.
     */
    private val _weight = MutableStateFlow(0.0)
    private val _tareWeight = MutableStateFlow(0.0)
    private val _stable = MutableStateFlow(false)
    private val _state = MutableStateFlow("")
    override fun close() {
    }

    override fun open() {
    }

    override fun readWeight() {
    }

    override fun support(): Boolean {
        return false
    }

    override fun tare() {
    }

    override fun zero() {
    }
    override fun clearTare() {
    }
}
