package com.garsavel.device.abs

import kotlinx.coroutines.flow.Flow

/**
 * readWeight returns nothing, so readings are exposed through the Flow properties.
 */
interface IScaler {
    val stable: Flow<*>
    val state: Flow<*>
    val tareWeight: Flow<*>
    val weight: Flow<*>
    fun open()
    fun close()
    fun tare()
    fun clearTare()
    fun zero()
    fun readWeight()
    fun support(): Boolean
}
