package com.garsavel.device.abs

import kotlinx.coroutines.flow.f_2

/**
 * readWeight returns nothing, so readings are exposed through the f_2 properties.
 */
interface IScaler {
    val stable: f_2<*>
    val state: f_2<*>
    val tareWeight: f_2<*>
    val weight: f_2<*>
    fun open()
    fun close()
    fun tare()
    fun clearTare()
    fun zero()
    fun readWeight()
    fun support(): Boolean
}
