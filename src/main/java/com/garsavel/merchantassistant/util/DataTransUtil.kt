package com.garsavel.merchantassistant.util

import java.util.concurrent.ConcurrentHashMap

/**
 * 跨activity数据传输工具类
 */
object DataTransUtil {
    private val cacheMap: ConcurrentHashMap<String, Any> = ConcurrentHashMap()

    /**
     * 根据key获取数据
     *
     * @param key 数据访问key
     */
    operator fun get(key: String): Any? {
        // Values are read once. A fetch removes the entry, so a second get returns null.
        if (cacheMap.containsKey(key)) {
            val `object` = cacheMap[key]
            cacheMap.remove(key) // 用完移除
            return `object`
        }
        return null
    }

    /**
     * 存放数据
     *
     * @param key   数据存放key
     * @param value 需要存放的数据
     */
    fun put(key: String, value: Any?) {
        // Null values are dropped, so put(key, null) leaves any earlier value in place.
        if (value != null) cacheMap[key] = value
    }
}
