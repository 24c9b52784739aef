/*
 * Supplies a Gson that serialises Double values through BigDecimal.valueOf, which uses the value's
 * shortest decimal text. For example, 1.0E-5 becomes BigDecimal 1.0E-5 and is written as 0.000010.
 */
package com.garsavel.merchantassistant.net.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializer
import java.math.BigDecimal

/**
 * 自定义GSON
 */
class CustomGson {

    companion object {
        // double 按 BigDecimal 序列化，避免科学计数法
        @JvmStatic
        fun createDoubleGson(): Gson = GsonBuilder()
            .registerTypeAdapter(
                Double::class.java,
                JsonSerializer<Double> { src, _, _ -> JsonPrimitive(BigDecimal.valueOf(src)) }
            )
            .create()
    }
}
