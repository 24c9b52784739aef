package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One column header of a report; sortOrder and isData2 are set on the client, not by the server.
 */
data class RptTableTit(
    @SerializedName("TitleName") val titleName: String?,//报表属性标题
    @SerializedName("Align") val align: String? = null,//报表属性的列标题排列方式 1 左对齐 2 居中 3 右对齐
    @SerializedName("WidthRate") val widthRate: String? = null,//属性列标题宽度比例
    @SerializedName("SortType") val sortType: String? = null,//属性列标题分类方式（1=文本排序 2=数值排序 3=日期排序）
    @SerializedName("SumColumn") val sumColumn: String? = null,//属性列标题是否计算总值（1计算0不计算）
    @SerializedName("LevelNo") val levelNo: String? = null,
    // 主动带过来的属性字段 to 用于DATA_1 用于排序 0 不排序，-1 升序 1 降序
    @SerializedName("SortOrder") var sortOrder: Int = 0,

    // 是否是第二条数据
    var isData2: Boolean = false,
) : Serializable {
    companion object {
        // 排序方式
        const val NO_SORT = 0
        /**
         * Ascending is -1 and descending is 1, so check the sign, not only nonzero.
         */
        const val SORT_ASC = -1
        const val SORT_DESC = 1
    }


    /**
     * 是否可计算总值 根据SumColumn 计算
     */
    fun canCalSum(): Boolean {
        // A null sumColumn or any value other than "1" means no total.
        return "1" == sumColumn
    }

    //需拆分为list
    private val levelList: List<String>
        get() {
            if (levelNo != null) {
                // Only the whole string is trimmed: "1, 2" splits to "1" and " 2".
                val clearInfo = levelNo.trim()
                return clearInfo.split(",")
            }
            return emptyList()
        }

    fun existInLevelList(level: String?): Boolean {
        return levelList.contains(level)
    }
}
