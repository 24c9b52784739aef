/*
 * Reads weight frames from a serial scale and republishes each parsed weight and stability flag on
 * shared flows, and sends plain text commands to tare or zero it. Call open() first, since it
 * creates the port; readWeight() then registers this object as listener so frames arrive in
 * received(). Until open() runs, serialTools is null and every command or read call does nothing.
 * Each frame emits a weight, then a stability flag, blocking the listener thread until both emits
 * finish.
 */
package com.garsavel.device.devices.scale

import android.util.Log
import com.garsavel.device.abs.IScaler
import com.garsavel.device.serial.SerialListener
import com.garsavel.device.serial.SerialTools
import com.garsavel.device.util.DoubleUtils
import com.garsavel.device.util.bytesToText
import java.nio.charset.Charset
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking

class SerialPortScaleXK3109Y10(private val serialPath: String) : IScaler, SerialListener {
    private var serialTools: SerialTools? = null

    // 串口通信编码
    private val charsetGBK = Charset.forName("GBK")

    // 实际数据
    private val _weight = MutableSharedFlow<Double>()
    override val weight: SharedFlow<Double> = _weight

    // 重量是否稳定
    private val _stable = MutableSharedFlow<Boolean>()
    override val stable: SharedFlow<Boolean> = _stable

    // 皮重
    private val _target = MutableSharedFlow<Double>()
    override val tareWeight: SharedFlow<Double> = _target

    // 称状态
    private val _state = MutableSharedFlow<Int>()
    override val state: SharedFlow<Int> = _state

    private var lastWeight = -1.0

    private var sameWeightCount = 0


    private fun calculateCount(currentWeight: Double) {
        if (currentWeight - lastWeight <= 0.001) {
            if (sameWeightCount < 5) sameWeightCount += 1
        } else {
            sameWeightCount = 0
        }
    }

    /**
     * Sends the same ZERO command as zero(), so clearing tare and zeroing look the same to the
     * scale.
     */
    override fun clearTare() {
        val zeroCommand = "ZERO".toByteArray()
        Log.e("SerialPortScaleT300L", zeroCommand.bytesToText())
        serialTools?.sendCommand(zeroCommand)
    }

    override fun close() {
        serialTools?.closeSerialPort()
    }

    override fun open() {
        // The baud rate is fixed at 9600.
        serialTools = SerialTools(serialPath, 9600)
        serialTools?.openSerialPort()
    }

    override fun readWeight() {
        serialTools?.startRead(this)
    }

    @Throws(InterruptedException::class)
    override fun received(byteReceived: ByteArray) {
        // A frame counts only when it holds at least 28 bytes and starts with 0x56; the ten bytes
        // from offset 13 hold the weight text.
        if (byteReceived.size >= 28 && byteReceived[0].toInt() == 0x56) {
            Log.e("SerialPortScaleT300L", String(byteReceived, Charsets.UTF_8))
            val byte = ByteArray(10)
            System.arraycopy(byteReceived, 13, byte, 0, 10)
            val weight = String(byte, charsetGBK).replace(" ", "")
            runBlocking {
                // Spaces are stripped from the weight text before it is scaled by 1000.
                val weightUnit = DoubleUtils.mul(DoubleUtils.valueOf(weight), 1000.0)

                // 重量值
                _weight.emit(weightUnit)

                // 状态字节为 'S' 表示稳定
                _stable.emit(byteReceived[9].toInt() == 0x53)
            }
        } else {
            // Short or unrecognised chunks, including partial reads, report zero weight and
            // unstable.
            runBlocking {
                // 重量值
                _weight.emit(0.0)
                //读取异常，重量不稳定
                _stable.emit(false)
            }
        }
        // Pauses the listener thread 30 ms after every chunk, valid or not.
        Thread.sleep(30)
    }

    override fun support(): Boolean {
        return true
    }

    override fun tare() {

        // Sent as raw bytes with no terminator.
        val tareCommand = "TARE".toByteArray()
        Log.e("SerialPortScaleT300L", tareCommand.bytesToText())
        serialTools?.sendCommand(tareCommand)

    }

    override fun zero() {

        val zeroCommand = "ZERO".toByteArray()
        Log.e("SerialPortScaleT300L", zeroCommand.bytesToText())
        serialTools?.sendCommand(zeroCommand)
    }
}
