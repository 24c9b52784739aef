package com.garsavel.merchantassistant.module.function.print.bluePrint

import android.bluetooth.BluetoothDevice

/**
 * 蓝牙状态接口
 */
abstract class IBluetStateListener {

    /**
     * 蓝牙匹配设备
     */
    open fun onBoundDeviceList(boundDevice: BluetoothDevice){}

    /**
     * 未配对设备
     */
    open fun onUnboundDeviceList(unboundDevice: BluetoothDevice){}

    /**
     * 是否开启搜索
     */
    open fun onSearchState(state: Boolean){}

    /**
     * 蓝牙开启或关闭状态
     */
    open fun onBluetoothState(state: Boolean){}
}
