/*
 * Drives a T300L scale over a serial port fixed at 9600 baud, using ASCII commands ended by a 0x09
 * byte. open() must run before the other calls, which otherwise do nothing. readWeight() sends no
 * request and only registers this object as listener. Each frame reaching received() is parsed and
 * published on shared flows via runBlocking. Stability needs both the frame's 'S' status and five
 * repeated readings, tracked across frames in lastWeight and sameWeightCount.
 */
package com.garsavel.device.devices.scale

import android.util.Log

import com.garsavel.device.abs.IScaler
import com.garsavel.device.serial.SerialListener
import com.garsavel.device.serial.SerialTools
import com.garsavel.device.util.DoubleUtils

import java.nio.charset.Charset
import kotlin.math.abs

import com.garsavel.device.util.bytesToText

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * T300L 串口电子秤
 */
class SerialPortScaleT300L(
    private val serialPath: String
) : IScaler, SerialListener {

    private var serialTools: SerialTools? = null

    private val charsetGBK = Charset.forName("GBK")

    private val _weight = MutableSharedFlow<Double>()
    override val weight: Flow<Double> = _weight

    private val _stable = MutableSharedFlow<Boolean>()
    override val stable: Flow<Boolean> = _stable

    private val _target: MutableSharedFlow<Double> = MutableSharedFlow()
    override val tareWeight: Flow<Double> = _target

    private val _state: MutableSharedFlow<Boolean> = MutableSharedFlow()
    override val state: Flow<Boolean> = _state

    /**
     * Starts at -1.0, so the first frame normally counts as a change.
     */
    private var lastWeight = -1.0
    private var sameWeightCount = 0


    override fun support(): Boolean = true

    /**
     * Sends the same <ZK> frame as zero().
     */
    override fun clearTare() {
        val bytes = byteArrayOf('<'.code.toByte(), 'Z'.code.toByte(), 'K'.code.toByte(), '>'.code.toByte(), 0x09.toByte())
        Log.e("SerialPortScaleT300L", bytes.bytesToText())
        serialTools?.sendCommand(bytes)
    }

    override fun close() {
        serialTools?.closeSerialPort()
    }

    override fun open() {
        serialTools = SerialTools(serialPath, 9600)
        serialTools?.openSerialPort()
    }


    override fun readWeight() {
        serialTools?.startRead(this)
    }


    override fun received(byteReceived: ByteArray) {
        // 帧格式：0A 0D 重量(7字节) 状态
        if (byteReceived.size < 10 || byteReceived[0] != 0x0A.toByte() || byteReceived[1] != 0x0D.toByte()) {
            // A frame under 10 bytes, or one not starting with 0A 0D, is reported as weight 0.0
            // and not stable, and it resets the repeat count; lastWeight is kept.
            runBlocking {
                _weight.emit(0.0)
                _stable.emit(false)
            }
            sameWeightCount =0
            return
        }

        // Bytes 2 to 8 hold the weight as text, and byte 9 is the status.
        val strArray = ByteArray(7)
        System.arraycopy(byteReceived, 2, strArray, 0, strArray.size)
        val currentWeight = String(strArray, charsetGBK).toDouble()
        // Counted before emitting so this frame is included: six frames of 1.250 give counts 0, 1,
        // 2, 3, 4, 5, and only the sixth can be stable.
        calculateCount(currentWeight)

        runBlocking {
            _weight.emit(DoubleUtils.mul(currentWeight, 1000.0))
            _stable.emit(sameWeightCount >= 5 && byteReceived[9] == 'S'.code.toByte())
        }
        lastWeight = currentWeight
    }

    // 统计连续相同读数的次数，最多计到 5
    private fun calculateCount(currentWeight: Double) {
        // Uses a tolerance of 0.001 in parsed units; the count is capped at 5 so it stays bounded
        // while the weight holds.
        if (abs(currentWeight - lastWeight) <= 0.001) {
            if (sameWeightCount < 5) sameWeightCount++
        } else sameWeightCount = 0
    }

    override fun tare() {
        val bytes = byteArrayOf('<'.code.toByte(), 'T'.code.toByte(), 'K'.code.toByte(), '>'.code.toByte(), 0x09.toByte())
        Log.e("SerialPortScaleT300L", bytes.bytesToText())
        serialTools?.sendCommand(bytes)
    }

    override fun zero() {
        val bytes = byteArrayOf('<'.code.toByte(), 'Z'.code.toByte(), 'K'.code.toByte(), '>'.code.toByte(), 0x09.toByte())
        Log.e("SerialPortScaleT300L", bytes.bytesToText())
        serialTools?.sendCommand(bytes)
    }


}
