/*
 * Thin wrapper around blankj GsonUtils.
 */
package utils

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson

/**
 * JSON 读写（交给 GsonUtils）：对象转 JSON 文本，JSON 文本转指定类型的对象。
 */
object ByteArrayUtil {

    /**
     * Hands out GsonUtils' own instance, so callers serialise with the same settings.
     */
    @JvmStatic
    fun getGson(): Gson = GsonUtils.getGson()

    @JvmStatic
    fun toJson(obj: Any?): String = GsonUtils.toJson(obj)

    @JvmStatic
    fun <T> fromJson(type: Class<T>, json: String?): T = GsonUtils.fromJson(json, type)
}
