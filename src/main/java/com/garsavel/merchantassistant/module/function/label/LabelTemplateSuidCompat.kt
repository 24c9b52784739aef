/*
 * Patches serialVersionUID fields in Java-serialized label template bytes so they deserialize
 * against a class whose UID changed. rewriteClassDescSuid finds every descriptor for a class name
 * and swaps a matching 8-byte big-endian UID in a copy, returning null when none matched. The two
 * patch functions chain it over either a caller's map or a fixed list of old UIDs.
 */
package com.garsavel.merchantassistant.module.function.label

import java.nio.charset.StandardCharsets

/** Rewrites serialVersionUIDs of class descriptors in Java-serialized label template data. */
internal object LabelTemplateSuidCompat {
    private const val LABEL_PROPERTY_CLASS =
        "com.garsavel.merchantassistant.module.function.label.LabelProperty"
    private const val CURRENT_LABEL_PROPERTY_SUID = 1704351579407668980L
    private val LEGACY_SUIDS = longArrayOf(
        -880032752399098344L,
        2896278787022033246L,
        -3317460868773125016L,
    )

    /** Applies every class-name -> (from, to) migration; returns null as soon as one of them changes nothing. */
    internal fun patchCompatibleSuids(
        data: ByteArray,
        migrations: Map<String, Pair<Long, Long>>,
    ): ByteArray? {
        var patched = data
        for ((className, suids) in migrations) {
            // Each migration runs on the previous result.
            patched = rewriteClassDescSuid(patched, className, suids.first, suids.second) ?: return null
        }
        return patched
    }

    internal fun patchLegacySuid(data: ByteArray): ByteArray? {
        var patched = data
        var changed = false
        // A miss skips to the next old UID instead of stopping, so data holding any one of them is
        // patched.
        for (legacySuid in LEGACY_SUIDS) {
            val next = rewriteClassDescSuid(
                patched,
                LABEL_PROPERTY_CLASS,
                legacySuid,
                CURRENT_LABEL_PROPERTY_SUID,
            ) ?: continue
            patched = next
            changed = true
        }
        // Null when nothing matched, so callers can tell untouched data from patched data.
        return patched.takeIf { changed }
    }

    internal fun rewriteClassDescSuid(
        data: ByteArray,
        className: String,
        fromSuid: Long,
        toSuid: Long,
    ): ByteArray? {
        val classNameBytes = className.toByteArray(StandardCharsets.UTF_8)
        if (classNameBytes.isEmpty() || classNameBytes.size > 0xffff) return null
        // TC_CLASSDESC marker, two-byte class name length, then the class name; the SUID follows directly.
        val prefix = byteArrayOf(
            0x72,
            (classNameBytes.size ushr 8 and 0xff).toByte(),
            (classNameBytes.size and 0xff).toByte(),
        ) + classNameBytes
        var cursor = 0
        var patched: ByteArray? = null
        while (cursor <= data.size - prefix.size) {
            val matchedAt = indexOf(data, prefix, cursor)
            if (matchedAt < 0) break
            val suidAt = matchedAt + prefix.size
            // Moving past the prefix keeps the scan advancing even when the UID does not match.
            cursor = suidAt
            if (suidAt + 8 > data.size) break
            if (readLong(data, suidAt) == fromSuid) {
                // The input array is never modified; it is copied on the first match, and later
                // matches write into that copy.
                val target = patched ?: data.copyOf().also { patched = it }
                writeLong(target, suidAt, toSuid)
            }
        }
        return patched
    }

    private fun indexOf(data: ByteArray, pattern: ByteArray, from: Int): Int {
        for (start in from..(data.size - pattern.size)) {
            if (pattern.indices.all { data[start + it] == pattern[it] }) return start
        }
        return -1
    }

    private fun readLong(data: ByteArray, offset: Int): Long {
        var value = 0L
        // Masking with 0xff stops negative bytes from sign-extending into higher bits.
        for (i in 0 until 8) value = (value shl 8) or (data[offset + i].toLong() and 0xff)
        return value
    }

    private fun writeLong(data: ByteArray, offset: Int, value: Long) {
        var next = value
        for (i in 7 downTo 0) {
            // Fills from the last byte back, so the lowest byte lands at offset + 7, matching
            // readLong.
            data[offset + i] = (next and 0xff).toByte()
            next = next ushr 8
        }
    }
}
