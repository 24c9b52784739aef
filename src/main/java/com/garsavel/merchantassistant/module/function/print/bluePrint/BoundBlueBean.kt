/*
 * Holds one paired Bluetooth device; the field must be set before it is read.
 */
package com.garsavel.merchantassistant.module.function.print.bluePrint

import android.bluetooth.BluetoothDevice

/**
 * 已配对的蓝牙设备（蓝牙打印设置页的列表项）
 */
class BoundBlueBean {
    lateinit var bluetoothDevice: BluetoothDevice
}
