package com.garsavel.merchantassistant.net.response

data class PictureAreaData(
    val AreaName: String?,
    val Strx: String?,
    val Stry: String?
) {
    //Strx和Stry换行拼起来的字符
    fun getShowStr(): String {
        val str1 = Strx ?: ""
        val str2 = Stry ?: ""
        // Null parts become empty strings, so the line break is always present.
        return "$str1\n$str2"
    }

    //坐标-》y轴
    fun getYPoint(): Float {
        return try {
            Stry?.let {
                // "35.5%" gives 35.5f; null or unparsable text gives 0f.
                if (it.contains("%")) {
                    it.split("%").get(0).toFloat()
                } else it.toFloat()
            }?:0f
        } catch (e: Exception) {
            0f
        }
    }
}
