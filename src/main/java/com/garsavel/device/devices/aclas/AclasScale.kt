/*
 * Reads weight frames from a serial-port scale and publishes the parsed weight and stability on
 * shared flows. open() builds a SerialTools from the path and the configured baud rate, opens the
 * port and sends one command byte. readWeight() then registers this object as the listener, so
 * each incoming frame goes to received(). A frame is parsed by weighing a fixed-offset digit scan
 * against a regex search of the payload, and it counts as stable only after repeated equal
 * readings plus the expected trailer bytes. tare, zero and clearTare write fixed byte commands to
 * the same port, so they do nothing until open() has run.
 */
package com.garsavel.device.devices.aclas

import com.garsavel.device.abs.IScaler
import com.garsavel.device.config.ScaleConfig
import com.garsavel.device.serial.SerialListener
import com.garsavel.device.serial.SerialTools
import com.garsavel.device.util.DoubleUtils
import logging.AppLog
import com.blankj.utilcode.util.ConvertUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import java.nio.charset.Charset
import kotlin.math.abs

/**
 * 磅秤适配器
 */
class AclasScale(private val serialPath: String) : IScaler, SerialListener {

    /**
     * Holds one parse result: the trimmed text, its numeric value and a tag naming the parser that
     * produced it.
     */
    data class WeightCandidate(
        val raw: String,
        val value: Double,
        val source: String
    )

    override val weight: Flow<Double>
        get() = _weight
    /**
     * These shared flows have no replay and no buffer, so emit waits until every current
     * subscriber takes the value, and values emitted while nothing is collecting are lost.
     */
    private val _weight = MutableSharedFlow<Double>()
    override val tareWeight: Flow<Double>
        get() = _tareWeight
    private val _tareWeight = MutableSharedFlow<Double>()
    override val stable: Flow<Boolean>
        get() = _stable
    private val _stable = MutableSharedFlow<Boolean>()
    override val state: Flow<String>
        get() = _state
    private val _state = MutableSharedFlow<String>()

    private val charsetGBK = Charset.forName("GBK")
    private var serialTools: SerialTools? = null
    override fun close() {
        serialTools?.closeSerialPort()
    }

    override fun open() {
        val scaleConfig = ScaleConfig
        AppLog.info(
            "AclasScale-->open()-->serialPath={$serialPath}，baudRate={${scaleConfig.baudRate}}",
        )
        serialTools = SerialTools(
            serialPath,
            scaleConfig.baudRate.toInt(),
        ).also { it.openSerialPort() }
        val byteArray = byteArrayOf(0x11)
        AppLog.info("AclasScale", ConvertUtils.bytes2HexString(byteArray))
        serialTools?.sendCommand(byteArray)
    }

    override fun readWeight() {
        AppLog.debug("AclasScale-->readWeight()-->serialTools=$serialTools")
        serialTools?.startRead(this)
    }

    /**
     * Parsed weights are never negative, so the -1.0 start means the first reading never counts as
     * a repeat.
     */
    private var lastWeight = -1.0
    private var sameWeightCount = 0
    //--------解析数据开始
    private fun calculateCount(currentWeight: Double) {
        // A reading within 0.001 of the last one raises the count, up to 5, and any larger change
        // resets it to 0. Six equal readings in a row therefore reach 5: the first compares
        // against the old value and gives 0, then 1 to 5 follow.
        if (abs(currentWeight - lastWeight) <= 0.001) {
            if (sameWeightCount < 5) {
                sameWeightCount++
            }
        } else {
            sameWeightCount = 0
        }
    }

    /**
     * Only ASCII digits and '.' pass, so a space, sign or control byte ends a scan.
     */
    private fun isWeightChar(value: Byte): Boolean {
        val char = value.toInt().toChar()
        return char in '0'..'9' || char == '.'
    }

    private fun parseCandidate(raw: String, source: String): WeightCandidate? {
        val trimmed = raw.trim()
        // Yields null when the trimmed text is not a number, for example a lone "." from the digit
        // scan.
        val value = trimmed.toDoubleOrNull() ?: return null
        return WeightCandidate(raw = trimmed, value = value, source = source)
    }

    private fun choosePreferredCandidate(
        dynamicCandidate: WeightCandidate?,
        payloadCandidate: WeightCandidate?
    ): WeightCandidate? {
        // The payload value wins only when the dynamic text lacks a decimal point and the payload
        // text has one, or when the dynamic text is one character and the payload text is longer.
        // For example, "1" against "1.25" picks 1.25, while "12" against "125" keeps 12.
        if (dynamicCandidate == null) return payloadCandidate
        if (payloadCandidate == null) return dynamicCandidate
        if (dynamicCandidate.raw == payloadCandidate.raw) return dynamicCandidate

        val dynamicHasDecimal = dynamicCandidate.raw.contains('.')
        val payloadHasDecimal = payloadCandidate.raw.contains('.')
        if (!dynamicHasDecimal && payloadHasDecimal) {
            return payloadCandidate
        }

        if (dynamicCandidate.raw.length <= 1 &&
            payloadCandidate.raw.length > dynamicCandidate.raw.length
        ) {
            return payloadCandidate
        }

        return dynamicCandidate
    }

    private fun parseDynamicCandidate(byteReceived: ByteArray): WeightCandidate? {
        // Scans bytes before index 15, starting at 4 if that byte is a weight char, otherwise at
        // 5, and stops at the first other byte. For example, bytes 4 to 9 of '0','1','.','2','5','
        // ' give "01.25", which is 1.25.
        val end = minOf(byteReceived.size, 15)
        val start = if (byteReceived.size > 4 && isWeightChar(byteReceived[4])) 4 else 5
        var index = start
        while (index < end && isWeightChar(byteReceived[index])) {
            index++
        }
        if (index <= start) return null
        return parseCandidate(String(byteReceived.copyOfRange(start, index), charsetGBK), "dynamic")
    }

    private fun parseFixedLengthCandidate(byteReceived: ByteArray): WeightCandidate? {
        // Reads bytes 5 to 9 as text. Returns null for frames under 10 bytes or for text that is
        // not a number.
        if (byteReceived.size < 10) return null
        return parseCandidate(String(byteReceived.copyOfRange(5, 10), charsetGBK), "fixed")
    }

    private fun parsePayloadCandidate(byteReceived: ByteArray): WeightCandidate? {
        // Decodes up to bytes 2 to 12 and collects the number runs in them. The last run with a
        // fraction wins, otherwise the last run: "A 3 1.20 0.50" gives 0.50.
        val end = minOf(byteReceived.size, 13)
        if (end <= 2) return null
        val payload = String(byteReceived, 2, end - 2, charsetGBK)
        val values = Regex("""\d+(?:\.\d+)?""").findAll(payload)
            .map { it.value }
            .toList()
        val rawValue = values.lastOrNull { it.contains('.') } ?: values.lastOrNull() ?: return null
        return parseCandidate(rawValue, "payload")
    }

    private fun parseWeight(byteReceived: ByteArray): Double? {
        // The fixed-length parse is consulted only when neither the dynamic nor the payload parse
        // yields a candidate.
        val dynamicCandidate = parseDynamicCandidate(byteReceived)
        val payloadCandidate = parsePayloadCandidate(byteReceived)
        return choosePreferredCandidate(dynamicCandidate, payloadCandidate)?.value
            ?: parseFixedLengthCandidate(byteReceived)?.value
    }

    override fun received(byteReceived: ByteArray) {
        when {
            // A frame is accepted only with at least 15 bytes starting 0x01 0x02. Any other frame
            // reports weight 0.0, unstable, and resets the count.
            byteReceived.size >= 15
                    && byteReceived[0] == 0x01.toByte()
                    && byteReceived[1] == 0x02.toByte() -> {
                val parsedWeight = parseWeight(byteReceived)
                if (parsedWeight != null) {
                    calculateCount(parsedWeight)
                    // Stability also needs bytes 13 and 14 to be 0x03 and 0x04, besides a count of
                    // 5.
                    val terminatorStable = byteReceived[13] == 0x03.toByte() &&
                            byteReceived[14] == 0x04.toByte()
                    // runBlocking holds the serial callback thread until the subscribers take both
                    // values. The weight goes through DoubleUtils.mul with 1000.0 before it is
                    // emitted.
                    runBlocking {
                        _weight.emit(DoubleUtils.mul(parsedWeight, 1000.0))
                        _stable.emit(sameWeightCount >= 5 && terminatorStable)
                    }
                    // This is updated after calculateCount, so the comparison uses the previous
                    // frame's value. A failed parse leaves it unchanged.
                    lastWeight = parsedWeight
                } else {
                    runBlocking {
                        _weight.emit(0.0)
                        _stable.emit(false)
                    }
                    sameWeightCount = 0
                }
            }

            else -> {
                runBlocking {
                    _weight.emit(0.0)
                    _stable.emit(false)
                }
                sameWeightCount = 0
            }
        }
        // Pauses the calling thread 30 ms after every frame before the listener returns.
        Thread.sleep(30)
    }
    //--------解析数据结束

    override fun support(): Boolean {
        return true
    }

    override fun tare() {
        val add = byteArrayOf(
            0x3C,
            0x54,
            0x4B,
            0x3E, 0x09
        )
        AppLog.info("AclasScale--去皮：" + ConvertUtils.bytes2HexString(add))
        // Does nothing while serialTools is null, that is, before open() has run.
        serialTools?.sendCommand(add)
    }

    override fun zero() {
        val add = byteArrayOf(
            0x3C,
            0x5A,
            0x4B,
            0x3E, 0x09
        )
        AppLog.info("AclasScale--置零：" + ConvertUtils.bytes2HexString(add))
        serialTools?.sendCommand(add)
    }

    override fun clearTare() {
        val add = byteArrayOf(
            0x3C,
            0x5A,
            0x4B,
            0x3E, 0x09
        )
        AppLog.info("AclasScale--置零：" + ConvertUtils.bytes2HexString(add))
        serialTools?.sendCommand(add)
    }
}
