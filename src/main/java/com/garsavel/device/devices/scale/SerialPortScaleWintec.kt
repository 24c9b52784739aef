/*
 * Drives a Wintec scale over a serial port at 9600 baud. open() creates and opens the port, and
 * readWeight() then registers this object as the listener. The zero, tare and clear-tare commands
 * go out as ASCII bytes. Incoming chunks pass through one shared WintecScaleFrameParser, and each
 * complete frame is published on the four shared flows. close() drops the port and any partial
 * data held by the parser.
 */
package com.garsavel.device.devices.scale

import com.garsavel.device.abs.IScaler
import com.garsavel.device.serial.SerialListener
import com.garsavel.device.serial.SerialTools
import com.garsavel.device.util.DoubleUtils
import logging.AppLog
import com.garsavel.device.util.bytesToText
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.runBlocking

class SerialPortScaleWintec(private val serialPath: String): IScaler, SerialListener {
    private companion object {
        const val TAG = "SerialPortScaleWintec"
        const val BAUD_RATE = 9600
        const val KG_TO_GRAM = 1000.0
        const val ZERO_COMMAND = "ZERO\r\n"
        const val TARE_COMMAND="TARE\r\n"
        const val CLEAR_TARE_COMMAND="YTARE 0\r\n"
    }
    /**
     * Stays null until open() and again after close(). While it is null, every command and
     * readWeight() do nothing because of the safe calls.
     */
    private var serialTools: SerialTools? = null

    private val _weight = MutableSharedFlow<Double>()
    override val weight: SharedFlow<Double> = _weight
    private val _tareWeight = MutableSharedFlow<Double>()
    override val tareWeight: SharedFlow<Double> = _tareWeight
    private val _stable = MutableSharedFlow<Boolean>()
    override val stable: SharedFlow<Boolean> = _stable
    private val _state = MutableSharedFlow<String>()
    override val state: SharedFlow<String> = _state
    private val frameParser = WintecScaleFrameParser()

    override fun support(): Boolean {
        return true
    }


    private fun sendCommand(command: String){
        val bytes = command.toByteArray(Charsets.US_ASCII)
        AppLog.log("SerialPortScaleWintec sendCommand=${bytes.bytesToText()}")
        serialTools?.sendCommand(bytes)
    }
    override fun clearTare() {
        sendCommand(CLEAR_TARE_COMMAND)
    }

    override fun close() {
        serialTools?.closeSerialPort()
        serialTools=null
        frameParser.reset()
    }

    override fun open() {
        serialTools= SerialTools(serialPath,BAUD_RATE)
        serialTools?.openSerialPort()
    }

    override fun readWeight() {
        serialTools?.startRead(this)
    }

    override fun tare() {
        sendCommand(TARE_COMMAND)
    }

    override fun zero() {
        sendCommand(ZERO_COMMAND)
    }

    override fun received(byteReceived: ByteArray) {
        frameParser.append(byteReceived).forEach { frame ->
            runBlocking {
                // runBlocking makes the serial callback wait on each emit. With these default
                // shared flows, emit suspends until every current collector takes the value, and
                // it returns at once when nobody is collecting, so those readings are lost. The
                // state flow gets an empty string for each frame.
                _weight.emit(DoubleUtils.mul(frame.netWeightKg, KG_TO_GRAM))
                _tareWeight.emit(DoubleUtils.mul(frame.tareWeightKg, KG_TO_GRAM))
                _stable.emit(frame.stable)
                _state.emit("")
            }
        }
    }
}
