/*
 * Turns a DetailBean list into a JSON string and back with Gson. A null or empty list becomes "",
 * and a null or empty string reads back as an empty list.
 */
package com.garsavel.merchantassistant.util.convert

import android.text.TextUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.GsonUtils
import com.garsavel.merchantassistant.net.response.DetailBean
import com.google.gson.reflect.TypeToken
import java.util.Collections

class DetailBeanConvert {
    fun convertToDatabaseValue(entityProperty: List<DetailBean>?): String {
        return if (ObjectUtils.isEmpty(entityProperty)) "" else GsonUtils.toJson(entityProperty)
    }

    fun convertToEntityProperty(databaseValue: String?): List<DetailBean> {
        return if (TextUtils.isEmpty(databaseValue)) {
            Collections.emptyList()
        } else {
            // The parameterized type keeps the element type, so Gson builds DetailBean objects and
            // not generic maps.
            GsonUtils.getGson().fromJson(
                databaseValue,
                TypeToken.getParameterized(List::class.java, DetailBean::class.java).type
            )
        }
    }
}
