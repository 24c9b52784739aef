/*
 * Drives a CF1A scale over a serial port with four-byte ASCII commands such as <DB>, <TK> and
 * <ZK>. open() must run first: before it, serialTools is null and every command silently does
 * nothing. readWeight() sends <DB> and registers this object as the SerialListener. Framed replies
 * then arrive in received(), which publishes the weight scaled by 1000 and a stability flag on
 * shared flows. Emits use runBlocking, so the reading thread waits until current collectors take
 * each value.
 */
package com.garsavel.device.devices.scale

import android.util.Log

import com.garsavel.device.abs.IScaler
import com.garsavel.device.serial.SerialListener
import com.garsavel.device.serial.SerialTools
import com.garsavel.device.util.DoubleUtils

import java.nio.charset.Charset

import com.garsavel.device.util.bytesToText

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * CF1A 串口电子秤
 */
class SerialPortScaleCF1A(
    private val serialPath: String,
    private val serialBaud: Int
) : IScaler, SerialListener {

    /**
     * Null until open(); each call to open() replaces it with a new instance.
     */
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


    override fun support(): Boolean = true

    /**
     * Sends the same <TK> frame as tare().
     */
    override fun clearTare() {
        val bytes = byteArrayOf('<'.code.toByte(), 'T'.code.toByte(), 'K'.code.toByte(), '>'.code.toByte())
        Log.e("SerialPortScaleCF1A", bytes.bytesToText())
        serialTools?.sendCommand(bytes)
    }

    override fun close() {
        serialTools?.closeSerialPort()
    }

    override fun open() {
        serialTools = SerialTools(serialPath, serialBaud)
        serialTools?.openSerialPort()
    }

    override fun readWeight() {
        val bytes = byteArrayOf('<'.code.toByte(), 'D'.code.toByte(), 'B'.code.toByte(), '>'.code.toByte())
        serialTools?.sendCommand(bytes)
        serialTools?.startRead(this)
    }


    override fun received(byteReceived: ByteArray) {
        // 帧格式：01 02 状态 重量(7字节) 03 04
        if (byteReceived.size < 13 || byteReceived[0] != 1.toByte() || byteReceived[1] != 2.toByte() || byteReceived[11] != 3.toByte() || byteReceived[12] != 4.toByte()) {
            // A frame shorter than 13 bytes, or one without 01 02 at the start and 03 04 at
            // indexes 11 and 12, is reported as weight 0.0 and not stable rather than ignored.
            runBlocking {
                _weight.emit(0.0)
                _stable.emit(false)
            }
            return
        }

        Log.e("SerialPortScaleCF1A", byteReceived.bytesToText())

        // Bytes 3 to 9 hold the weight as text; for example "001.250" parses to 1.25 and is
        // emitted as 1250.0.
        val weightBytes = ByteArray(7)
        System.arraycopy(byteReceived, 3, weightBytes, 0, weightBytes.size)
        val currentWeight = String(weightBytes, charsetGBK).toDouble()

        runBlocking {
            _weight.emit(DoubleUtils.mul(currentWeight, 1000.0))
            // Index 2 is the status byte, and only 'S' counts as stable.
            _stable.emit(byteReceived[2] == 'S'.code.toByte())
        }
    }

    override fun tare() {
        val bytes = byteArrayOf('<'.code.toByte(), 'T'.code.toByte(), 'K'.code.toByte(), '>'.code.toByte())
        Log.e("SerialPortScaleCF1A", bytes.bytesToText())
        serialTools?.sendCommand(bytes)
    }

    override fun zero() {
        val bytes = byteArrayOf('<'.code.toByte(), 'Z'.code.toByte(), 'K'.code.toByte(), '>'.code.toByte())
        Log.e("SerialPortScaleT300L", bytes.bytesToText())
        serialTools?.sendCommand(bytes)
    }


}
