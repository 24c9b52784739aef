/*
 * Converts objects between types by a JSON round trip with a fresh default Gson, so the shared
 * date format does not apply, and starts activities from a reified class.
 */
package com.garsavel.merchantassistant.util.ktExpand

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 *
 * @Description:实化泛型扩展
 */
inline fun <reified I, reified O : Any?> I.convert(): O {
    val gson = Gson()
    return gson.fromJson(gson.toJson(this), object : TypeToken<O>() {}.type)
}

inline fun <T> T.serializeToMap(): HashMap<String, Any> {
    val gson = Gson()
    // Gson reads untyped JSON numbers in this map back as Double.
    return gson.fromJson(gson.toJson(this), object : TypeToken<HashMap<String, Any>>() {}.type)
}


inline fun <reified T : Any> startActivity(context: Context) {
    context.startActivity(Intent(context, T::class.java))
}

inline fun <reified T : Any> startActivity(context: Context, block: Intent.() -> Unit) {
    context.startActivity(Intent(context, T::class.java).apply(block))
}

inline fun <reified T : Any?> HashMap<String, Any>.toDataClass(): T {
    // Reuses convert, so the map is serialized and then parsed into T.
    return this.convert<HashMap<String, Any>, T>()

}
