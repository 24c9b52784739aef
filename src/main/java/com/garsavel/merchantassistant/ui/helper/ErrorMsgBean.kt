/*
 * Holds one item error record and turns JSON array text into a list of them with Gson. Blank text
 * yields an empty list, and malformed JSON yields one after the exception is logged.
 */
package com.garsavel.merchantassistant.ui.helper

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.garsavel.merchantassistant.util.ktExpand.logFile

data class ErrorMsgBean(
    val ItemId: String,
    val ItemName: String,
    val Barcode: String,
    val ErrorMsg: String? = null
) {
    companion object {
        @JvmStatic
        fun parseFromJson(json: String): List<ErrorMsgBean> {
            if (json.isBlank()) return emptyList()

            return try {
                // The anonymous TypeToken subclass keeps the List<ErrorMsgBean> element type at
                // runtime, and the capitalised property names are the JSON keys Gson matches.
                Gson().fromJson(json, object : com.google.gson.reflect.TypeToken<List<ErrorMsgBean>>() {}.type)
            } catch (exception: JsonSyntaxException) {
                exception.logFile()
                emptyList()
            }
        }
    }
}
