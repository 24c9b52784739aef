package com.garsavel.merchantassistant.module.function.label

/**
 * In the put methods, false means the value did not persist, and callers treat that as a failed
 * save.
 */
internal interface LabelTemplateCacheStore {
    /** 读取元数据。 */
    fun getString(key: String): String?

    /** 写入元数据并返回持久化结果。 */
    fun putString(key: String, value: String): Boolean

    /** 读取原始 payload 字节。 */
    fun getBytes(key: String): ByteArray?

    /** 写入原始 payload 字节并返回持久化结果。 */
    fun putBytes(key: String, value: ByteArray): Boolean

    /** 删除指定 key。 */
    fun remove(key: String)
}
