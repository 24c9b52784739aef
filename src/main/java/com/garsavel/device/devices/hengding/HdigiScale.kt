/*
 * Drives a scale over a 9600-baud serial port. open creates and opens the port, and readWeight
 * starts reading with this object as the listener. tare, zero and clearTare each send a fixed
 * five-byte command. Every received frame becomes a weight and a stability flag emitted on shared
 * flows. Stability needs both the frame's own flag and a run of repeated readings, tracked in
 * lastWeight and sameWeightCount. Until open has run, serialTools is null and every command and
 * read is skipped.
 */
package com.garsavel.device.devices.hengding

import android.util.Log
import com.garsavel.device.abs.IScaler
import com.garsavel.device.serial.SerialListener
import com.garsavel.device.serial.SerialTools
import com.garsavel.device.util.DoubleUtils
import logging.AppLog
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking
import java.nio.charset.Charset
import kotlin.math.abs

class HdigiScale(private val serialPath: String) : IScaler, SerialListener {
    private var serialTools: SerialTools? = null
    /**
     * A default MutableSharedFlow has no replay and no buffer, so a value emitted while nothing is
     * collecting is dropped, and emit waits until every active collector has taken the value.
     */
    private val _weight: MutableSharedFlow<Double?> = MutableSharedFlow()
    override val weight: SharedFlow<Double?> = _weight
    private val _tareWeight: MutableSharedFlow<Double?> = MutableSharedFlow()
    override val tareWeight: SharedFlow<Double?> = _tareWeight
    private val _stable: MutableSharedFlow<Boolean?> = MutableSharedFlow()
    override val stable: SharedFlow<Boolean?> = _stable
    private val _state: MutableSharedFlow<Any?> = MutableSharedFlow()
    override val state: SharedFlow<Any?> = _state
    override fun clearTare() {
        val clearTare = byteArrayOf(0x3C, 0x5A, 0x4B, 0x3E, 0x09)
        Log.e("HdigiScale 清皮：", ConvertUtils.bytes2HexString(clearTare))
        serialTools?.sendCommand(clearTare)
    }

    override fun close() {
        serialTools?.closeSerialPort()
    }

    override fun open() {
        serialTools = SerialTools(serialPath, 9600)
        serialTools?.openSerialPort()
    }

    override fun readWeight() {
        AppLog.log("HdigiScale-->readWeight()")
        serialTools?.startRead(this)
    }

    override fun support(): Boolean {
        return HdigiDevice.support()
    }

    override fun tare() {
        val tare = byteArrayOf(0x3C, 0x54, 0x4B, 0x3E, 0x09)
        Log.e("HdigiScale 去皮：", ConvertUtils.bytes2HexString(tare))
        serialTools?.sendCommand(tare)
    }

    override fun zero() {
        val zero = byteArrayOf(0x3C, 0x5A, 0x4B, 0x3E, 0x09)
        Log.e("HdigiScale 置零：", ConvertUtils.bytes2HexString(zero))
        serialTools?.sendCommand(zero)
    }

    private var lastWeight = -1.0
    private var sameWeightCount = 0
    private val charsetGBK = Charset.forName("GBK")
    override fun received(byteReceived: ByteArray) {
        // 至少 10 个字节：
        // 0，1 :换行回车符
        // 2~8 :ASCII码小数点形式的重量码 （重量值，7 位字符）
        // 9 :'S' 表示稳定

        if (byteReceived.size >= 10
            && byteReceived[0] == 10.toByte()
            && byteReceived[1] == 13.toByte()
        ) {
            val weightArray = ByteArray(7)
            byteReceived.copyInto(weightArray, 0, 2, 9)
            val weight = String(weightArray, charsetGBK).toDouble()
            calculateCount(weight)
            runBlocking {
                _weight.emit(DoubleUtils.mul(weight, 1000.0))
                // lastWeight starts at -1.0, so six identical frames give counts 0, 1, 2, 3, 4 and
                // 5. stable can therefore first be true on the sixth frame, and only if byte 9 is
                // S. runBlocking holds the calling thread until collectors take both values.
                _stable.emit(sameWeightCount >= 5 && byteReceived[9] == 'S'.code.toByte())
            }
            lastWeight = weight
        } else {
            // A frame that is too short or lacks the leading bytes 10 and 13 reports weight 0.0
            // and unstable and restarts the count. It leaves lastWeight unchanged.
            runBlocking {
                _weight.emit(0.0)
                _stable.emit(false)
            }
            sameWeightCount = 0
        }
        // Pauses the caller for 30 ms after every frame, in both branches.
        Thread.sleep(30)
    }

    /**
     * 统计连续相同重量的次数（最多记到 5 次），重量变化时清零
     */
    private fun calculateCount(weight: Double) {
        // Readings within 0.001 of each other count as the same. The count stops at 5, which is
        // the value the stable check in received requires.
        if (abs(weight - lastWeight) <= 0.001) {
            if (sameWeightCount < 5) sameWeightCount++
        } else {
            sameWeightCount = 0
        }
    }

}
