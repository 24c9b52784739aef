/*
 * Turns a stream of ASCII serial chunks into scale frames. Text is buffered until a CRLF arrives,
 * and each finished line is parsed from its "WGT:" prefix. Malformed lines are silently dropped.
 * The buffer is capped between calls, so one parser must see the chunks in arrival order.
 */
package com.garsavel.device.devices.scale

import java.nio.charset.StandardCharsets

class WintecScaleFrameParser {
    private val buffer = StringBuilder()

    fun append(bytes: ByteArray): List<WintecScaleFrame> {
        buffer.append(bytes.toString(StandardCharsets.US_ASCII))

        val frames = mutableListOf<WintecScaleFrame>()
        while (true) {
            val lineEnd = buffer.indexOf(FRAME_END)
            if (lineEnd < 0) {
                break
            }
            val rawFrame = buffer.substring(0, lineEnd)
            // The terminator is removed together with the line. Trailing text without a CRLF stays
            // in the buffer for the next append.
            buffer.delete(0, lineEnd + FRAME_END.length)
            parseLine(rawFrame)?.let(frames::add)
        }

        trimOversizedBuffer()
        return frames
    }

    fun reset() {
        buffer.clear()
    }

    // Expected layout: "WGT:" <status digit> <net> 'P' <tare> [ 'Z' <zero AD> 'L' <current AD> ]
    private fun parseLine(rawFrame: String): WintecScaleFrame? {
        val prefixIndex = rawFrame.indexOf(FRAME_PREFIX)
        if (prefixIndex < 0) {
            return null
        }

        // Any noise before the prefix is skipped. For example, "WGT:1  0.250P
        // 0.100Z12345678L12345679" gives status 1 (stable), net 0.25, tare 0.1 and both AD
        // strings.
        val frame = rawFrame.substring(prefixIndex)
        val statusChar = frame.getOrNull(STATUS_INDEX)
        val status = statusChar?.digitToIntOrNull(radix = 10) ?: return null
        // A single decimal digit passes digitToIntOrNull, so this check rejects only 8 and 9. The
        // values 0 to 7 cover the three status bits.
        if (status !in MIN_STATUS..MAX_STATUS) {
            return null
        }

        val netWeightEnd = frame.indexOf('P', startIndex = NET_WEIGHT_INDEX)
        if (netWeightEnd < 0) {
            return null
        }
        val tareWeightStart = netWeightEnd + 1
        val zeroAdStart = frame.indexOf('Z', startIndex = tareWeightStart)
        // Without a 'Z', the tare runs to the end of the line and both AD fields are null.
        val tareWeightEnd = if (zeroAdStart >= 0) zeroAdStart else frame.length

        val netWeightKg = frame.substring(NET_WEIGHT_INDEX, netWeightEnd)
            .trim()
            .toDoubleOrNull()
            ?: return null
        val tareWeightKg = frame.substring(tareWeightStart, tareWeightEnd)
            .trim()
            .toDoubleOrNull()
            ?: return null

        if (zeroAdStart < 0) {
            return WintecScaleFrame(
                status = status,
                netWeightKg = netWeightKg,
                tareWeightKg = tareWeightKg,
                zeroAd = null,
                currentAd = null,
            )
        }

        val currentAdStart = frame.indexOf('L', startIndex = zeroAdStart + 1)
        // Once a 'Z' is present, an 'L' is required, or the whole line is rejected.
        if (currentAdStart < 0) {
            return null
        }
        val zeroAd = frame.substring(zeroAdStart + 1, currentAdStart)
        val currentAd = frame.substring(currentAdStart + 1)
        if (!zeroAd.isAdValue() || !currentAd.isAdValue()) {
            return null
        }

        return WintecScaleFrame(
            status = status,
            netWeightKg = netWeightKg,
            tareWeightKg = tareWeightKg,
            zeroAd = zeroAd,
            currentAd = currentAd,
        )
    }

    private fun String.isAdValue(): Boolean {
        // Each AD value must be exactly eight digits, so "1234567" or "1234567A" rejects the
        // frame.
        return length == AD_LENGTH && all { it.isDigit() }
    }

    private fun trimOversizedBuffer() {
        if (buffer.length <= MAX_BUFFER_LENGTH) {
            return
        }
        // This only runs after all complete lines were taken out, so the buffer holds no CRLF. The
        // text from the last "WGT:" is kept so that a frame still arriving survives; without a
        // prefix, everything is discarded.
        val latestPrefix = buffer.lastIndexOf(FRAME_PREFIX)
        if (latestPrefix >= 0) {
            buffer.delete(0, latestPrefix)
        } else {
            buffer.clear()
        }
    }

    private companion object {
        const val FRAME_PREFIX = "WGT:"
        const val FRAME_END = "\r\n"
        const val STATUS_INDEX = 4
        const val NET_WEIGHT_INDEX = 5
        const val AD_LENGTH = 8
        const val MIN_STATUS = 0
        const val MAX_STATUS = 7
        const val MAX_BUFFER_LENGTH = 1024
    }
}
