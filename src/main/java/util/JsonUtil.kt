/*
 * Converts objects to JSON and back with one shared Gson instance that uses default settings.
 */
package util

import com.google.gson.Gson

/**
 * Gson 序列化工具
 */
object JsonUtil {

    private val gson = Gson()

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)

    @JvmStatic
    fun <T> fromJson(clazz: Class<T>, json: String?): T = gson.fromJson(json, clazz)
}
