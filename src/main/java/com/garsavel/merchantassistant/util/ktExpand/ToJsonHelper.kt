/*
 * Both methods serialize with the shared date-formatted gson, and toJson2 just delegates to
 * toJsonWithGson.
 */
package com.garsavel.merchantassistant.util.ktExpand

object ToJsonHelper {

    fun toJsonWithGson(json: ToJson?): String {
        return gson.toJson(json)
    }

    fun toJson2(json: ToJson?): String {
        return toJsonWithGson(json)
    }


}
