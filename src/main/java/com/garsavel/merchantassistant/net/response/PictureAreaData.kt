/*
 * Maps one named picture area with two coordinate strings, giving a two-line label and a numeric y
 * value.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName

data class PictureAreaData(
    @SerializedName("AreaName") val areaName: String?,
    @SerializedName("Strx") val strx: String?,
    @SerializedName("Stry") val stry: String?
) {
    //Strx和Stry换行拼起来的字符
    val showStr: String
        get() {
            // Null parts become empty, so a null Strx with Stry "40%" gives "\n40%".
            val str1 = strx ?: ""
            val str2 = stry ?: ""
            return "$str1\n$str2"
        }

    //坐标-》y轴
    val yPoint: Float
        get() {
            // Only the text before the first % is parsed, so "12.5%" yields 12.5, while null or
            // unparsable text yields 0f.
            return try {
                stry?.let {
                    if (it.contains("%")) {
                        it.split("%").get(0).toFloat()
                    } else it.toFloat()
                }?:0f
            } catch (e: Exception) {
                0f
            }
        }
}
