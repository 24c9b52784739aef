package com.garsavel.merchantassistant.util.convert

import android.text.TextUtils
import com.garsavel.merchantassistant.net.response.DetailBean
import k7.d_2
import k7.f_2
import xa.a_2
import java.util.Collections

class DetailBeanConvert {
    fun convertToDatabaseValue(entityProperty: List<DetailBean>?): String {
        return if (d_2.F(entityProperty)) "" else f_2.c(entityProperty)
    }

    fun convertToEntityProperty(databaseValue: String?): List<DetailBean> {
        // Null or empty input yields an empty list without parsing.
        return if (TextUtils.isEmpty(databaseValue)) {
            Collections.emptyList()
        } else {
            // The element type is passed explicitly because List::class.java alone loses it to
            // erasure.
            f_2.b().c(
                databaseValue,
                a_2.getParameterized(List::class.java, DetailBean::class.java).type
            )
        }
    }
}
