/*
 * Carries a printer connection's address, connected state, kind and name.
 */
package com.garsavel.merchantassistant.module.function.print.connect

data class ConnectResult(
    val macAddress: String,
    val isConnected: Boolean,
    val type: DeviceType,
    val deviceName: String
)
