/*
 * Caches label templates in two layers: the encoded payload under a key derived from its SHA-256
 * checksum, and a JSON pointer under the caller's key that names that payload, its checksum and
 * its schema version. read follows the pointer, checks the schema and checksum, then decodes and
 * validates. save writes the payload and reads it back, then does the same for the pointer, and
 * undoes its own writes if either step fails, leaving the previous pointer in place. Only read and
 * save are synchronized.
 */
package com.garsavel.merchantassistant.module.function.label

import com.google.gson.Gson
import java.security.MessageDigest

internal class LabelTemplateCacheV2Store(
    private val store: LabelTemplateCacheStore,
    private val encode: (LabelProfile) -> ByteArray?,
    private val decode: (ByteArray) -> LabelProfile?
) {
    private val gson = Gson()

    /** 计算 payload 的 SHA-256 十六进制校验和。 */
    private fun checksum(data: ByteArray): String {
        return MessageDigest.getInstance("SHA-256").digest(data).joinToString("") {
            "%02x".format(it.toInt() and 0xff)
        }
    }

    private fun parsePointer(raw: String): LabelTemplateCachePointer? {
        return try {
            // A pointer missing a JSON field may hold a null string; the resulting exception is
            // caught and yields null.
            gson.fromJson(raw, LabelTemplateCachePointer::class.java).takeIf {
                it != null &&
                    it.defaultName.isNotBlank() &&
                    it.payloadKey.isNotBlank() &&
                    it.checksum.isNotBlank()
            }
        } catch (_: Exception) {
            null
        }
    }

    /** 清理未提交 payload，避免本轮保存失败后回收仍被旧指针引用的数据。 */
    private fun removeUncommittedPayload(payloadKey: String, previousPayloadKey: String?) {
        if (payloadKey != previousPayloadKey) store.remove(payloadKey)
    }

    /** 恢复覆盖前的旧指针，没有旧指针时删除。 */
    private fun restorePointer(pointerKey: String, previousPointer: String?) {
        if (previousPointer == null) store.remove(pointerKey) else store.putString(pointerKey, previousPointer)
    }

    /** 解码 payload 并复用领域校验，缺少尺寸/配置的模板保持不可用。 */
    private fun safeDecode(payload: ByteArray): LabelProfile? {
        return try {
            decode(payload)?.takeIf { LabelProfileValidator.isValid(it) }
        } catch (_: Exception) {
            null
        }
    }

    fun hasCurrent(pointerKey: String): Boolean {
        // Checks the schema version only, not whether the payload exists or matches.
        return pointer(pointerKey)?.schemaVersion == CURRENT_SCHEMA_VERSION
    }

    fun pointer(pointerKey: String): LabelTemplateCachePointer? =
        store.getString(pointerKey)?.let { parsePointer(it) }

    @Synchronized
    fun read(pointerKey: String): LabelProfile? {
        val pointer = pointer(pointerKey) ?: return null
        if (pointer.schemaVersion != CURRENT_SCHEMA_VERSION) return null
        val payload = store.getBytes(pointer.payloadKey) ?: return null
        // Bytes that no longer match the pointer's checksum are treated as no cached template.
        if (checksum(payload) != pointer.checksum) return null
        return safeDecode(payload)
    }

    @Synchronized
    fun save(
        pointerKey: String,
        defaultName: String,
        updateTime: String,
        profile: LabelProfile
    ): Boolean {
        val payload = try {
            // An empty encoding fails the save just like null or a thrown exception.
            encode(profile)?.takeIf { it.isNotEmpty() }
        } catch (_: Exception) {
            null
        } ?: return false
        val contentChecksum = checksum(payload)
        // Identical profiles share one payload key, so saving unchanged content reuses the stored
        // bytes.
        val payloadKey = PAYLOAD_PREFIX + contentChecksum
        val previousPointer = store.getString(pointerKey)
        val previousPayloadKey = previousPointer?.let { parsePointer(it) }?.payloadKey
        val existingPayload = store.getBytes(payloadKey)
        // Existing bytes are reused only if they still hash to the key.
        val payloadExisted = existingPayload != null && checksum(existingPayload) == contentChecksum
        // The key that cleanup must not remove: the reused payload, or else the one the old
        // pointer names.
        val retainedPayloadKey = if (payloadExisted) payloadKey else previousPayloadKey
        val payloadReady = payloadExisted ||
            store.putBytes(payloadKey, payload)
        if (!payloadReady) return false
        val persistedPayload = store.getBytes(payloadKey)
        // Reading back and decoding proves a usable copy is stored before any pointer names it.
        if (persistedPayload == null || checksum(persistedPayload) != contentChecksum || safeDecode(persistedPayload) == null) {
            removeUncommittedPayload(payloadKey, retainedPayloadKey)
            return false
        }

        val pointer = LabelTemplateCachePointer(
            schemaVersion = CURRENT_SCHEMA_VERSION,
            defaultName = defaultName,
            payloadKey = payloadKey,
            updateTime = updateTime,
            checksum = contentChecksum
        )
        val serializedPointer = gson.toJson(pointer)
        // The read-back check means a true return from putString alone is not enough.
        val pointerReady = store.putString(pointerKey, serializedPointer) &&
            store.getString(pointerKey) == serializedPointer
        if (!pointerReady) {
            // Restores the old pointer, or none, then drops a payload this call wrote.
            restorePointer(pointerKey, previousPointer)
            removeUncommittedPayload(payloadKey, retainedPayloadKey)
        }
        return pointerReady
    }

    fun state(pointerKey: String): LabelTemplateCacheState {
        // A missing pointer is LEGACY, while an unparseable one is UNSUPPORTED.
        val pointerJson = store.getString(pointerKey) ?: return LabelTemplateCacheState.LEGACY
        val pointer = parsePointer(pointerJson) ?: return LabelTemplateCacheState.UNSUPPORTED
        return when {
            pointer.schemaVersion == CURRENT_SCHEMA_VERSION -> LabelTemplateCacheState.CURRENT
            // Example: with version 2 current, a pointer at version 1 is OLDER and one at version
            // 3 is UNSUPPORTED.
            pointer.schemaVersion < CURRENT_SCHEMA_VERSION -> LabelTemplateCacheState.OLDER
            else -> LabelTemplateCacheState.UNSUPPORTED
        }
    }

    companion object {
        const val CURRENT_SCHEMA_VERSION = 2
        private const val PAYLOAD_PREFIX = "Template_V2_Payload_"
    }
}
