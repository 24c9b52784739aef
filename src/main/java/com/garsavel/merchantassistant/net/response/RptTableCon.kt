/*
 * Describes one column of a report table as read by Gson, with every field a nullable string.
 * visible() is true only when isVisible is exactly "1", and levelNo is a comma-separated list that
 * maxLevel and existInLevelList both read through getLevelList.
 */
package com.garsavel.merchantassistant.net.response

import com.google.gson.annotations.SerializedName
import com.garsavel.merchantassistant.util.ktExpand.toDouble
import java.io.Serializable

data class RptTableCon(
    @SerializedName("RowId") val rowId: String?,
    @SerializedName("ColumnId") val columnId: String?,
    @SerializedName("ColumnNo") val columnNo: String?,
    @SerializedName("ColumnName") val columnName: String?,
    @SerializedName("Align") val align: String?,
    @SerializedName("WidthRate") val widthRate: String?,
    @SerializedName("QueryConditon") val queryConditon: String?,
    @SerializedName("IsVisible") val isVisible: String?,
    @SerializedName("LevelNo") val levelNo: String?,  // split(",")
): Serializable{
    fun visible() = "1" == this.isVisible
    
    /**
     * Column的最大层级
     */
    fun maxLevel(): Int {
        // "1,3,2" gives 3, and a null or empty levelNo gives 1.
        val maxLevel: Int = if (levelNo.isNullOrEmpty()) 1 else {
            // A non-empty levelNo splits into at least one entry, so maxOf always has something to
            // compare.
            getLevelList().maxOf { it.toDouble() }.toInt()
        }
        // A highest level of 0 is raised to 1.
        return if (maxLevel == 0) 1 else maxLevel
    }
    
    private fun getLevelList(): List<String> {
        return levelNo?.trim()?.split(",") ?: listOf()
    }
    
    /**
     * Matches whole entries as strings, so a null level or a null levelNo gives false.
     */
    fun existInLevelList(level: String?): Boolean {
        return getLevelList().contains(level)
    }
}
