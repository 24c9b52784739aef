/*
 * Buffers operation log records in memory behind a synchronized list. Each compound operation
 * takes the list's own lock, so iteration and multi-step changes are not interleaved with other
 * threads. Callers add logs, read copies, mark entries saved by setting operationStatus to 1, and
 * drain the list in batches with getBatch, which removes what it returns.
 */
package com.garsavel.merchantassistant.db.helper

import com.garsavel.merchantassistant.db.bean.freshLog.OperateLogData
import java.util.ArrayList
import java.util.Collections

class OperationLogCacheManager {
    // 线程安全的列表
    private val cache = Collections.synchronizedList(mutableListOf<OperateLogData>())

    // 原子化操作方法
    fun getCacheSnapshot(): List<OperateLogData> = synchronized(cache) { ArrayList(cache) }

    fun markAllAsSaved() = synchronized(cache) {
        cache.forEach { it.operationStatus = 1 }
    }

    fun clearCache() = synchronized(cache) { cache.clear() }

    fun isAllSaved(): Boolean = synchronized(cache) {
        // An empty cache reports false, so "all saved" needs at least one entry.
        cache.isNotEmpty() && cache.all { it.operationStatus == 1 }
    }

    fun addToCache(log: OperateLogData) {
        synchronized(cache) { cache.add(log) }
    }

    fun addToCache(log: List<OperateLogData>) {
        synchronized(cache) { cache.addAll(log) }
    }

    fun getBatch(limit: Int): List<OperateLogData> = synchronized(cache) {
        // Example: with 5 cached logs, getBatch(3) returns the first three in insertion order and
        // leaves two, while getBatch(10) returns all five and empties the cache.
        if (cache.size <= limit) {
            ArrayList(cache).also { cache.clear() } // 取出所有并清空缓存
        } else {
            ArrayList(cache.subList(0, limit)).also {
                cache.subList(0, limit).clear() // 移除已取出的元素
            }
        }
    }

    // 根据ID查找日志
    fun findById(id: String): OperateLogData? = synchronized(cache) {
        // Matches on the dataKay field and returns the first hit in insertion order, or null.
        cache.find { it.dataKay == id }
    }
}
