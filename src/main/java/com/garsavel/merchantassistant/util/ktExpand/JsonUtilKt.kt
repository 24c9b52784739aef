/*
 * Builds one shared Gson with the "yyyy-MM-dd HH:mm:ss" date format, plus extensions that parse
 * strings into ToJson types or lists and serialize iterables with it.
 */
package com.garsavel.merchantassistant.util.ktExpand

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat

/**
 *
 * @Description: 扩展函数
 */

val gson = GsonBuilder()
        .also {
            try {
                // 判断时间格式是否正确
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            } catch (e: IllegalArgumentException) {
                throw IllegalArgumentException("The date pattern 'yyyy-MM-dd HH:mm:ss' is not valid", e)
            }
            it.setDateFormat("yyyy-MM-dd HH:mm:ss")
        }
        .create()

inline fun <reified T : ToJson> String.toDataClazz(): T = gson.fromJson(this, T::class.java)

/**
 * The anonymous TypeToken subclass keeps the element type E at runtime, which a plain class
 * literal would lose.
 */
inline fun <reified E> String.toDataClazzList(): List<E> = gson.fromJson(this, object : TypeToken<List<E>>() {}.type)

fun <E> Iterable<E>.toJson(): String {
    // Copying to a List first makes any Iterable serialize as a JSON array.
    return gson.toJson(this.toList())
}
