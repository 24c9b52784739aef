/*
 * Declares what a printer connection offers: connecting by address and name, reporting state and
 * identity, sending bytes, and exposing the detected command language as an Observable.
 */
package com.garsavel.merchantassistant.module.function.print.connect

import io.reactivex.Observable
import java.util.Vector

interface IDeviceFun {
    /**
     * 是否已连接
     */
    fun isConnected(): Boolean

    /**
     * 获取devName名字
     */
    fun getName(): String

    /**
     * 获取mac地址
     */
    fun getAddress(): String

    /**
     * 获取打印指令
     */
    val printerCommand: Observable<PrinterCommand>

    //发送指令

    /**
     * 发送指令
     * @param data
     */
    fun sendDataImmediately(data: Vector<Byte>)

    /**
     * 发送指令
     * @param outData
     */
    fun sendData(outData: ByteArray, offset: Int, length: Int): Boolean

    /**
     * 断开连接
     */
    fun disconnect()

    /**
     * 连接
     */
    fun connect(macAddress: String, deviceName: String)
}
